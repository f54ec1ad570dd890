/*
 * Exercises FootballLinkActivity as it is reached from the home list. open writes DATA with the
 * lineup value filled in, taps the first home row and launches the intent that tap started; tap
 * clicks one link row and returns whatever intent it started. The four links in DATA, one of them
 * hidden, let the tests check row order, the unavailable label, and how each kind of link is
 * opened.
 */
package com.gartanex.live.football;

import static com.gartanex.live.TestData.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gartanex.live.HomeActivity;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FootballLinkActivityTest {
    /**
     * String.format fills the single %s in linup, so a % inside a lineup value would be read as a
     * format sign. Each link name starts with its expected row position, so rows show 1 off, 2 yt,
     * 3 html, 4 play even though the keys run a to d.
     */
    static final String DATA = "{'version':{'s':{'review':false,'playstore':true,'store_version':0,'f_msg':'Pick one'}},"
            + "'Football':{'m':{'title':'T','sname1':'ars','sname2':'che','date':'20 Jun 2030','time':'07:30 PM',"
            + "'utc':'20 Jun 2030 07:30 PM','show':'true','live':'false','linup':'%s','preview':'p'}},'Football/m/livelink':{"
            + "'a':{'name':'3 html','link':'http://127.0.0.1:1/s.html','show':'true'},'b':{'name':'1 off','link':'x','show':'false'},"
            + "'c':{'name':'4 play','link':'rtmp://127.0.0.1:1/s','show':'true'},'d':{'name':'2 yt','link':'https://www.youtube.com/watch?v=q','show':'true'}}}";

    /**
     * Asserts that the first home row leads to FootballLinkActivity before building it, so a
     * failure points at the step that broke.
     */
    static Activity open(String linup) {
        TestData.use(String.format(DATA, linup));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestData.idle();
        RecyclerView r = home.findViewById(R.id.recy);
        r.getChildAt(0).performClick();
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(FootballLinkActivity.class.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(FootballLinkActivity.class, i).setup().get();
        TestData.idle();
        return a;
    }

    static Intent tap(Activity a, int row) {
        ((RecyclerView) a.findViewById(R.id.recy)).getChildAt(row).performClick();
        // Returns null when the tap started nothing, as it does for the hidden link.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void cardTapOpensMatchScreen() {
        Activity a = open("");
        TextView head = a.findViewById(R.id.head);
        // head joins sname1 and sname2 with a dash; all-caps is only a display flag, so the text
        // itself stays lower case.
        assertEquals("ars-che", head.getText().toString());
        assertTrue(head.isAllCaps());
        assertEquals("Pick one", text(a.getWindow().getDecorView(), R.id.msg));
        // With an empty linup the web view has never been given a URL.
        assertNull(shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        RecyclerView r = a.findViewById(R.id.recy);
        assertEquals(4, r.getChildCount());
        String[] names = {"1 off", "2 yt", "3 html", "4 play"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], text(r.getChildAt(i), R.id.link));
            // Only row 0, the link whose show is 'false', carries the Not Available label.
            assertEquals(i == 0 ? "Not Available" : "", text(r.getChildAt(i), R.id.not_link));
        }
        RecyclerView.ViewHolder row = r.getChildViewHolder(r.getChildAt(0));
        // Rebinding the first holder to position 1 must clear the label, so a reused row does not
        // keep Not Available from the hidden link.
        r.getAdapter().onBindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.not_link));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void lineupLoadsPage() {
        Activity a = open("http://127.0.0.1:1/l");
        assertEquals("http://127.0.0.1:1/l", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        // Runs the shared certificate-error check on the lineup web view of this screen.
        com.gartanex.live.sidebar.WebScreensTest.ssl(a);
    }

    @Test
    public void linkTapOpensByKind() {
        Activity a = open("");
        // The hidden link starts nothing and shows a toast instead.
        assertNull(tap(a, 0));
        assertEquals("Link not available now", ShadowToast.getTextOfLatestToast());
        Intent yt = tap(a, 1);
        assertEquals(Intent.ACTION_VIEW, yt.getAction());
        assertEquals("https://www.youtube.com/watch?v=q", yt.getDataString());
        Intent web = tap(a, 2);
        assertEquals(FWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/s.html", web.getStringExtra("url"));
        // Before the player package is installed, the rtmp link opens that package's Play Store
        // page; after installPackage, the same tap sends the stream URL to that package with
        // ACTION_SEND, in EXTRA_TEXT.
        Intent store = tap(a, 3);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.gartanex.exoplayer", store.getDataString());
        PackageInfo p = new PackageInfo();
        p.packageName = "com.gartanex.exoplayer";
        shadowOf(a.getPackageManager()).installPackage(p);
        Intent send = tap(a, 3);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.gartanex.exoplayer", send.getPackage());
        assertEquals("rtmp://127.0.0.1:1/s", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
