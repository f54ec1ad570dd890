/*
 * Tests the Highlights screen: which videos from the Youtube data are shown, and in what order. It
 * also checks that, after rows are reused while scrolling, each row's YouTube player has loaded
 * the video of its current position. web reaches the WebView nested two levels inside a row's
 * YouTubePlayerView.
 */
package com.gartanex.live.sidebar;

import static app.more.MoreFragmentTest.names;
import static com.gartanex.live.TestData.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.recyclerview.widget.RecyclerView;
import app.sidebar.listeners.IgnoringFailureListener;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighlightsTest {
    @Test
    public void shownVideosInRankOrderEachWithAPlayer() {
        // Rank 1 before rank 2 gives the order A B. c and d, both rank 0, are left out: c has show
        // 'false', and d has show as a boolean rather than the string 'true'.
        TestData.use("{'Youtube':{'a':{'name':'B','id':'v2','show':'true','rank':2},'b':{'name':'A','id':'v1','show':'true','rank':1},"
                + "'c':{'name':'C','id':'v3','show':'false','rank':0},'d':{'name':'D','id':'v4','show':true,'rank':0}}}");
        Highlights h = Robolectric.buildActivity(Highlights.class).setup().get();
        TestData.idle();
        RecyclerView list = h.findViewById(R.id.recy);
        assertEquals("A B", names(list, -1));
        for (int i = 0; i < 2; i++) {
            assertTrue(list.getChildAt(i).findViewById(R.id.youtube_player_view) instanceof YouTubePlayerView);
        }
        assertEquals("v1", h.videos.get(0).getId());
        assertEquals("Highlights", ((android.widget.TextView) h.findViewById(R.id.head)).getText().toString());
        // Passing an error to the failure listener must leave the rows already shown unchanged.
        IgnoringFailureListener.INSTANCE.onFailure(new Exception("read failed"));
        assertEquals("A B", names(list, -1));
        h.findViewById(R.id.back).performClick();
        assertTrue(h.isFinishing());
    }

    static WebView web(View row) {
        // Takes child 0 of the player view and then its child 0, which this test expects to be the
        // WebView; a different layout inside the player view throws ClassCastException.
        return (WebView) ((ViewGroup) ((ViewGroup) row.findViewById(R.id.youtube_player_view)).getChildAt(0)).getChildAt(0);
    }

    /** With the network up, readies each row player once, noting the last video each loads, then scrolls on. */
    @Test
    public void reusedRowLoadsTheVideoOfItsNewPosition() {
        // Ten clips, where Clip i has id vi and rank i, so the row named Clip n must load video
        // vn.
        StringBuilder d = new StringBuilder("{'Youtube':{'y0':{'name':'Clip 0','id':'v0','show':'true','rank':0}");
        for (int i = 1; i < 10; i++) d.append(",'y" + i + "':{'name':'Clip " + i + "','id':'v" + i + "','show':'true','rank':" + i + "}");
        TestData.use(d + "}}");
        RecyclerView list = Robolectric.buildActivity(Highlights.class).setup().get().findViewById(R.id.recy);
        TestData.idle();
        Map<WebView, String> loaded = new HashMap<>();
        ConnectivityManager cm = list.getContext().getSystemService(ConnectivityManager.class);
        // 31 rounds of 100 px move the list 3100 px in total, and the check afterwards expects
        // Clip 9 to be the last visible row.
        for (int s = 0; s <= 30; s++) {
            // Repeated every round, so callbacks registered since the last round also receive
            // onAvailable.
            for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onAvailable(cm.getActiveNetwork());
            TestData.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                WebView w = web(list.getChildAt(i));
                // putIfAbsent returns null only the first time a WebView is seen, so each player
                // is readied once even when its row is reused; the empty string marks it as seen
                // until a loadVideo URL replaces it.
                if (loaded.putIfAbsent(w, "") == null) {
                    // Page-load callbacks run before the client is replaced, so the player's own
                    // client handles the load.
                    shadowOf(w).performSuccessfulPageLoadClientCallbacks();
                    // The replacement client records only URLs containing loadVideo, and sendReady
                    // then signals the bridge, after which the player's loadVideo calls are
                    // captured per WebView.
                    w.setWebViewClient(new WebViewClient() {
                        public void onPageStarted(WebView v, String url, Bitmap b) {
                            if (url.contains("loadVideo")) loaded.put(v, url);
                        }
                    });
                    ((YouTubePlayerBridge) shadowOf(w).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
                }
            }
            TestData.idle();
            list.scrollBy(0, 100);
        }
        assertEquals("Clip 9", text(list.getChildAt(list.getChildCount() - 1), R.id.name));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // substring(5) drops "Clip " from the row name, so the row Clip 7 expects
            // javascript:loadVideo('v7',0.0) as the last load of its WebView.
            assertEquals("javascript:loadVideo('v" + text(row, R.id.name).substring(5) + "',0.0)", loaded.get(web(row)));
        }
    }
}
