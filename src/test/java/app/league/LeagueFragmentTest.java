/*
 * Robolectric tests of the league page, opened as page 2 with cricket "false", over a fixed league
 * list.
 */
package app.league;

import static app.more.MoreFragmentTest.names;
import static app.more.MoreFragmentTest.page;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import com.gartanex.live.sidebar.WebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeagueFragmentTest {
    /**
     * Only a, b and e have show as JSON boolean true; c's string 'true' and d's false keep them
     * out, and rank orders the rest 1, 2, 3.
     */
    public static final String LEAGUES = "{'league':{'a':{'name':'B','link':'http://b','show':true,'rank':2},"
            + "'b':{'name':'A','link':'http://a','show':true,'rank':1},'c':{'name':'C','show':'true','rank':0},"
            + "'d':{'name':'D','show':false,'rank':0},'e':{'name':'E','show':true,'rank':3}}}";

    @Test
    public void shownLeaguesInRankOrderOpenTheirLink() {
        LeagueFragment f = page(LEAGUES, "false", 2);
        assertEquals("A B E", names(f.getView().findViewById(R.id.recy), 1));
        Intent web = shadowOf(f.getActivity()).getNextStartedActivity();
        // Clicking row 1, league B, opens WebActivity with B's link in the url extra.
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://b", web.getStringExtra("url"));
    }

    @Test
    public void failureStopsWheelAndLateResultIsDropped() {
        LeagueFragment f = page(LEAGUES, "false", 2);
        View wheel = f.getView().findViewById(R.id.progressWheel);
        wheel.setVisibility(View.VISIBLE);
        // The listener is driven directly with a failure, without any data call.
        new LeagueFailureListener(f).onFailure(new Exception("offline"));
        assertEquals(View.GONE, wheel.getVisibility());
        assertEquals("Leagues could not be loaded", ShadowToast.getTextOfLatestToast());
        // After TestData.viewGoneBeforeResult, the fragment has no view left.
        TestData.viewGoneBeforeResult(f);
        assertNull(f.getView());
    }
}
