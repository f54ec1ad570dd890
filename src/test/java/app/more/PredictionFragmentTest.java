/*
 * Robolectric tests of the prediction page, fed with images from a local HTTP server so that each
 * image's width tells which source it came from. Setup serves the page and waits for the images.
 * Each test then drives picks by touch and drag, checks the view-gone case, or shares a
 * screenshot.
 */
package app.more;

import static app.more.MoreFragmentTest.page;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class PredictionFragmentTest {
    private HttpServer server;
    private PredictionFragment f;

    @Before
    public void open() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building the URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Width comes from the digits in the path: "/7.png" gives a 7 by 5 image and "/9.png"
            // the 9-pixel trophy; a path without digits throws here.
            int n = Integer.parseInt(x.getRequestURI().getPath().replaceAll("\\D", ""));
            ImageIO.write(new BufferedImage(n, 5, BufferedImage.TYPE_INT_RGB), "png", png);
            x.sendResponseHeaders(200, png.size());
            x.getResponseBody().write(png.toByteArray());
            x.close();
        });
        server.start();
        String u = "'http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The trophy is served as 9.png and img1 to img8 as 1.png to 8.png, so view widths 1 to 9
        // name their source.
        StringBuilder doc = new StringBuilder("{'prediction':{'p':{'title':'Cup','trophy':" + u + "9.png'");
        for (int i = 1; i <= 8; i++) {
            doc.append(",'img").append(i).append("':").append(u).append(i).append(".png'");
        }
        // Page 2 without a cricket extra is the prediction page.
        f = page(doc + "}}}", null, 2);
        // Images arrive off the test thread, so the main looper is idled in a loop for up to 20
        // seconds until the eighth bitmap and the i8 and cup views have images; a timeout shows up
        // only as later failed assertions.
        long end = System.currentTimeMillis() + 20000;
        while ((f.imageBitmap8 == null || w(R.id.i8) < 0 || w(R.id.cup_img) < 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @After
    public void close() {
        server.stop(0);
    }

    private int w(int id) {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) f.getView().findViewById(id)).getDrawable();
        // -1 stands for an empty view, so sums of widths can show how many views are empty.
        return d == null || d.getBitmap() == null ? -1 : d.getBitmap().getWidth();
    }

    private void press(int id) {
        // Only ACTION_DOWN is sent, at 0,0.
        f.getView().findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private void dragEnded(int id, boolean accepted) {
        f.getView().findViewById(id).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setResult(accepted).build());
    }

    @Test
    public void docFillsPageAndPicksFillTheRounds() {
        assertEquals("Cup", ((TextView) f.getView().findViewById(R.id.name)).getText().toString());
        int[] ids = {R.id.i1, R.id.i2, R.id.i3, R.id.i4, R.id.i5, R.id.i6, R.id.i7, R.id.i8};
        for (int i = 0; i < 8; i++) {
            assertEquals(i + 1, w(ids[i]));
        }
        // Pressing i2 and i7 fills center1 and center6; pressing those fills center3 and center4,
        // and pressing center4 fills center7, each copy carrying the same bitmap.
        press(R.id.i2);
        press(R.id.i7);
        assertEquals(2, w(R.id.center1));
        assertEquals(7, w(R.id.center6));
        press(R.id.center1);
        press(R.id.center6);
        assertEquals(2, w(R.id.center3));
        assertEquals(7, w(R.id.center4));
        press(R.id.center4);
        assertEquals(7, w(R.id.center7));
        // An accepted drag ending on center7 keeps its image.
        dragEnded(R.id.center7, true);
        assertEquals(7, w(R.id.center7));
        // A rejected drag ending clears center3, center4 and center7, three -1 widths summing to
        // -3, but leaves center1 and center6.
        dragEnded(R.id.center2, false);
        assertEquals(-3, w(R.id.center3) + w(R.id.center4) + w(R.id.center7));
        assertEquals(2, w(R.id.center1));
        assertEquals(7, w(R.id.center6));
    }

    @Test
    public void resultAfterTheViewIsGoneIsDropped() {
        TestData.viewGoneBeforeResult(f);
        assertNull(f.getView());
    }

    @Test
    public void shareWritesScreenshotAndOffersIt() {
        f.getView().findViewById(R.id.share).performClick();
        Intent send = shadowOf(f.getActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.gartanex.live.provider/screenshots/prediction.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(new File(f.getActivity().getExternalFilesDir(null), "Screenshots/prediction.png").length() > 0);
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which the screenshot needs to
     * contain any text.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void titleShowsInSharedScreenshot() throws Exception {
        f.getView().findViewById(R.id.share).performClick();
        byte[] b = java.nio.file.Files.readAllBytes(new File(f.getActivity().getExternalFilesDir(null), "Screenshots/prediction.png").toPath());
        Bitmap png = BitmapFactory.decodeByteArray(b, 0, b.length);
        View name = f.getView().findViewById(R.id.name);
        int dark = 0;
        // The name view's bounds within its parent are used as screenshot coordinates; any pixel
        // with luminance under 0.5 counts as title text.
        for (int x = name.getLeft(); x < name.getRight(); x++) {
            for (int y = name.getTop(); y < name.getBottom(); y++) {
                dark += Color.luminance(png.getPixel(x, y)) < 0.5 ? 1 : 0;
            }
        }
        assertTrue(dark > 0);
    }
}
