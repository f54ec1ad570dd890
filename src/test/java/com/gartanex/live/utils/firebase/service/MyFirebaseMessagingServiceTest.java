/*
 * Calls MyFirebaseMessagingService.onMessageReceived directly and inspects the notification it
 * posts. send clears all notifications, delivers the message, idles the looper and returns the
 * notification with the given id, so each check sees only that message's result. data builds a
 * data message with title T, a message and an optional JSON payload; typed fills that payload with
 * an image, a type and a fixed url, always under id 100. target reads the intent saved in the
 * notification's PendingIntent, and style reads its template class name.
 */
package com.gartanex.live.utils.firebase.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.*;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.gartanex.live.HomeActivity;
import com.gartanex.live.TestData;
import com.gartanex.live.sidebar.Highlights;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * JUnit makes a new test instance for each method, so every test gets a freshly created
     * service and its NotificationManager.
     */
    MyFirebaseMessagingService svc = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    NotificationManager nm = (NotificationManager) svc.getSystemService(Context.NOTIFICATION_SERVICE);

    Notification send(RemoteMessage m, int id) {
        nm.cancelAll();
        svc.onMessageReceived(m);
        TestData.idle();
        return shadowOf(nm).getNotification(id);
    }

    Notification data(String msg, String payload, int id) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("x").addData("title", "T").addData("message", msg);
        // Single quotes in the payload become double quotes so the text is JSON.
        if (payload != null) b.addData("payload", payload.replace('\'', '"'));
        return send(b.build(), id);
    }

    Notification typed(String type, String image) {
        return data("m", "{'image':'" + image + "','type':'" + type + "','url':'http://g.example/x'}", 100);
    }

    static Intent target(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    static String style(Notification n) {
        return n.extras.getString(Notification.EXTRA_TEMPLATE);
    }

    @Test
    public void notificationMessagePostsAndBroadcasts() {
        List<Intent> got = new ArrayList<>();
        LocalBroadcastManager.getInstance(svc).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { got.add(i); }
        }, new IntentFilter("pushNotification"));
        Bundle b = new Bundle();
        // The gcm.n.e flag and the gcm.notification keys are how RemoteMessage holds a
        // notification part in its bundle.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.notification.title", "Goal");
        b.putString("gcm.notification.body", "1-0");
        Notification n = send(new RemoteMessage(b), 100);
        assertEquals("Goal", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("1-0", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A notification message targets tab position 0 and is also broadcast locally under
        // pushNotification, with its body as the message extra.
        assertEquals(0, target(n).getIntExtra("pos", -1));
        assertEquals(1, got.size());
        assertEquals("1-0", got.get(0).getStringExtra("message"));
        // when is 0 here, unlike data messages, which carry their receipt time.
        assertEquals(0, n.when);
    }

    @Test
    public void notificationWithoutTitleOrBody() {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.notification.title", "Goal");
        // A title without a body posts nothing; a body alone is enough.
        assertNull(send(new RemoteMessage(b), 100));
        b.remove("gcm.notification.title");
        b.putString("gcm.notification.body", "1-0");
        assertEquals("1-0", send(new RemoteMessage(b), 100).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void dataMessageRoutesByType() {
        // Without a payload the notification uses InboxStyle and opens Highlights.
        Notification n = data("m", null, 100);
        assertTrue(style(n).endsWith("InboxStyle"));
        assertEquals(Highlights.class.getName(), target(n).getComponent().getClassName());
        String[] types = {"football", "cricket", "more", "league"};
        for (int i = 0; i < 4; i++) {
            Intent t = target(typed(types[i], ""));
            assertEquals(HomeActivity.class.getName(), t.getComponent().getClassName());
            // Type to tab position: football 0, cricket 2, more 3, league 1, each with cricket set
            // to "false".
            assertEquals(new int[] {0, 2, 3, 1}[i], t.getIntExtra("pos", -1));
            assertEquals("false", t.getStringExtra("cricket"));
        }
        Intent web = target(typed("website", ""));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://g.example/x", web.getDataString());
        // website opens the payload url as a VIEW intent pinned to the Chrome package.
        assertEquals("com.android.chrome", web.getPackage());
        Intent tv = target(typed("tv", ""));
        assertEquals(HomeActivity.class.getName(), tv.getComponent().getClassName());
        // tv also opens the home screen, at position 1 like league.
        assertEquals(1, tv.getIntExtra("pos", -1));
        // Neither case may post: a tv payload with no url key, or an empty message with no
        // payload.
        for (String[] bad : new String[][] {{"m", "{'image':'','type':'tv'}"}, {"", null}}) {
            data(bad[0], bad[1], 100);
            assertEquals(0, shadowOf(nm).size());
        }
    }

    @Test
    public void imageGivesPictureStyleOrFallsBack() throws Exception {
        // The decoded bytes are served for /ok.png.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNgAAAAAgABSK+kcQAAAABJRU5ErkJggg==");
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            boolean ok = x.getRequestURI().getPath().equals("/ok.png");
            // A length of -1 tells HttpServer the response has no body, which suits the 404.
            x.sendResponseHeaders(ok ? 200 : 404, ok ? png.length : -1);
            if (ok) x.getResponseBody().write(png);
            x.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // A loadable image gives BigPictureStyle under id 101, with a receipt time; a 404 or
            // an unparsable link falls back to InboxStyle under id 100.
            Notification n = data("m", "{'image':'" + base + "/ok.png','type':'football','url':''}", 101);
            assertTrue(style(n).endsWith("BigPictureStyle"));
            assertTrue(n.when > 0);
            assertEquals(HomeActivity.class.getName(), target(n).getComponent().getClassName());
            assertTrue(style(typed("football", base + "/bad.png")).endsWith("InboxStyle"));
            assertTrue(style(typed("football", "no link")).endsWith("InboxStyle"));
            // The fallbacks post under id 100 and each send cleared all notifications, so nothing
            // is left under 101.
            assertNull(shadowOf(nm).getNotification(101));
        } finally {
            // The finally block stops the server even when an assertion fails, so its port is
            // released.
            server.stop(0);
        }
    }

    @Test
    public void dataMessageShowsItsReceiptTime() {
        long before = System.currentTimeMillis();
        long when = data("m", null, 100).when;
        // when must lie between the clock readings taken before and after delivery.
        assertTrue(when >= before && when <= System.currentTimeMillis());
    }
}
