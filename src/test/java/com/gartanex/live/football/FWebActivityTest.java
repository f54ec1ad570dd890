/*
 * Checks FWebActivity through the shared WebScreensTest helpers: one test taps the card of match
 * m's only link and expects the screen to follow in-page navigation, and the other runs the
 * certificate-error dialog check.
 */
package com.gartanex.live.football;

import static com.gartanex.live.sidebar.WebScreensTest.*;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FWebActivityTest {
    @Test
    public void linkTapOpensFWebActivity() {
        String url = PAGE + ".html";
        // The key Football/m/livelink matches the push extra m below, and the link is PAGE plus
        // .html, so open can compare the exact URL carried in the url extra.
        TestData.use("{'Football/m/livelink': {'l': {'name': 'L1', 'link': '" + url + "', 'show': 'true'}}}");
        FootballLinkActivity match = Robolectric.buildActivity(FootballLinkActivity.class, new Intent()
                .putExtra("push", "m").putExtra("live", "true").putExtra("linup", "")
                .putExtra("sname1", "a").putExtra("sname2", "b")).setup().get();
        TestData.idle();
        ((RecyclerView) match.findViewById(R.id.recy)).getChildAt(0).findViewById(R.id.card1).performClick();
        open(match, FWebActivity.class, url, true);
    }

    @Test
    public void sslErrorDialog() {
        ssl(FWebActivity.class);
    }
}
