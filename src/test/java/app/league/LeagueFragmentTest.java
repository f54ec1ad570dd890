package app.league;

import static app.more.MoreFragmentTest.names;
import static app.more.MoreFragmentTest.page;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.gartanex.live.R;
import com.gartanex.live.sidebar.WebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeagueFragmentTest {
    public static final String LEAGUES = "{'league':{'a':{'name':'B','link':'http://b','show':true,'rank':2},"
            + "'b':{'name':'A','link':'http://a','show':true,'rank':1},'c':{'name':'C','show':'true','rank':0},"
            + "'d':{'name':'D','show':false,'rank':0},'e':{'name':'E','show':true,'rank':3}}}";

    @Test
    public void shownLeaguesInRankOrderOpenTheirLink() {
        LeagueFragment f = page(LEAGUES, "false", 2);
        assertEquals("A B E", names(f.T.findViewById(R.id.recy), 1));
        Intent web = shadowOf(f.g()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://b", web.getStringExtra("url"));
    }
}
