/*
 * Shared checks for the app's web screens, run here on WebActivity and LiveScoreActivity. open
 * follows a started intent into the screen and checks its URL, JavaScript setting, navigation
 * override, injected script and progress display. ssl hands a certificate error to the web view
 * client and checks that the dialog can only cancel. The follows flag tells open whether the
 * screen loads a navigated URL itself or stays on its page.
 */
package com.gartanex.live.sidebar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.gartanex.live.HomeActivity;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    public static final String PAGE = "http://127.0.0.1:9/p", NEXT = "http://127.0.0.1:9/next";

    /** Follows the tap's intent into the screen, checks the load, script, finish and link rules. */
    public static <T extends Activity> T open(Activity from, Class<T> type, String url, boolean follows) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        T a = Robolectric.buildActivity(type, next).setup().get();
        WebView web = a.findViewById(R.id.webview);
        ShadowWebView s = shadowOf(web);
        assertEquals(url, s.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        WebViewClient c = s.getWebViewClient();
        // Returning true means the screen handles the URL itself; with follows it then loads NEXT,
        // otherwise the last loaded URL stays the starting one.
        assertTrue(c.shouldOverrideUrlLoading(web, NEXT));
        assertEquals(follows ? NEXT : url, s.getLastLoadedUrl());
        // A resource load makes the client load a javascript: URL into the page.
        c.onLoadResource(web, PAGE);
        assertTrue(s.getLastLoadedUrl().startsWith("javascript:"));
        // Until onPageFinished the progress bar shows and the web view is INVISIBLE, which keeps
        // its layout space; afterwards the bar is GONE and the page is VISIBLE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());
        c.onPageFinished(web, PAGE);
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        return a;
    }

    public static void ssl(Class<? extends Activity> type) {
        // Builds the screen directly from an intent whose url is PAGE, without any tap.
        ssl(Robolectric.buildActivity(type, new Intent().putExtra("url", PAGE)).setup().get());
    }

    /** The certificate dialog offers only cancel, so the page never loads past the error. */
    public static void ssl(Activity a) {
        WebView web = a.findViewById(R.id.webview);
        StringBuilder calls = new StringBuilder();
        // Records each handler call as one letter, so the final "c" proves cancel ran once and
        // proceed never ran.
        SslErrorHandler h = new SslErrorHandler() {
            @Override public void proceed() { calls.append('p'); }
            @Override public void cancel() { calls.append('c'); }
        };
        // The SslError argument is null, so the dialog path must not read the error itself.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, h, null);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Invalid SSl ceritificate", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // The positive button exists but is GONE, which leaves cancel as the only choice.
        assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        Button b = d.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("cancel", b.getText().toString());
        b.performClick();
        // Idling lets the click's dialog handling run before the recorded calls are checked.
        TestData.idle();
        assertEquals("c", calls.toString());
    }

    @Test
    public void leagueTapOpensWebActivity() {
        // The league row links to PAGE; open is called with follows false, so navigation inside
        // WebActivity leaves PAGE as the loaded URL.
        TestData.use("{'league': {'a': {'name': 'Liga', 'link': '" + PAGE + "', 'show': true, 'rank': 1}}}");
        LeagueActivity league = Robolectric.buildActivity(LeagueActivity.class).setup().get();
        TestData.idle();
        RecyclerView list = league.findViewById(R.id.recy);
        list.getChildAt(0).findViewById(R.id.card1).performClick();
        WebActivity web = open(league, WebActivity.class, PAGE, false);
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void liveScoreRowOpensLiveScoreActivity() {
        TestData.use("{'version': {'settings': {'tab_position': 3, 'cricket': 'false', 'review': false, 'playstore': true, 'store_version': 1}}}");
        // The home screen starts on tab position 3 with cricket off, the same values as the stored
        // settings.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 3)
                .putExtra("cricket", "false")).setup().get();
        TestData.idle();
        home.findViewById(R.id.live).performClick();
        // Unlike WebActivity, LiveScoreActivity loads the navigated URL itself.
        LiveScoreActivity live = open(home, LiveScoreActivity.class, "https://www.scorebat.com/embed/livescore/", true);
        live.findViewById(R.id.back).performClick();
        assertTrue(live.isFinishing());
    }

    @Test
    public void backWalksHistoryThenCloses() {
        for (Class<? extends Activity> type : java.util.List.of(WebActivity.class, LiveScoreActivity.class)) {
            Activity a = Robolectric.buildActivity(type, new Intent().putExtra("url", PAGE)).setup().get();
            ShadowWebView s = shadowOf((WebView) a.findViewById(R.id.webview));
            // With two history entries the first back press goes back once; at the start of
            // history the second press finishes the activity.
            s.pushEntryToHistory(PAGE);
            s.pushEntryToHistory(NEXT);
            a.onBackPressed();
            assertEquals(1, s.getGoBackInvocations());
            assertFalse(a.isFinishing());
            a.onBackPressed();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void sslErrorDialog() {
        ssl(WebActivity.class);
        ssl(LiveScoreActivity.class);
    }
}
