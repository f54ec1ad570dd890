/*
 * Checks that LeagueActivity's list follows the league collection through a stop-and-restart cycle
 * and ignores writes made after destroy.
 */
package com.gartanex.live.sidebar;

import static app.league.LeagueFragmentTest.LEAGUES;
import static app.more.MoreFragmentTest.names;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import com.gartanex.live.model.leagueModel;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LeagueActivityTest {
    @Test
    public void listFollowsCollectionUntilDestroyed() {
        TestData.use(LEAGUES);
        ActivityController<LeagueActivity> c = Robolectric.buildActivity(LeagueActivity.class).setup();
        TestData.idle();
        LeagueActivity a = c.get();
        assertEquals("A B E", names(a.findViewById(R.id.recy), 0));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://a", web.getStringExtra("url"));
        // The pause-to-resume cycle must leave the listener in place, so the next add still
        // updates the list.
        c.pause().stop().restart().start().resume();
        FirebaseFirestore.getInstance().collection("league").add(new leagueModel(null, null, "Z", null, 0, true));
        TestData.idle();
        assertEquals("Z A B E", names(a.findViewById(R.id.recy), -1));
        c.pause().stop().destroy();
        FirebaseFirestore.getInstance().collection("league").add(new leagueModel(null, null, "Y", null, 0, true));
        TestData.idle();
        // After destroy, the second add must not reach the activity: leagues keeps the four
        // entries it held before.
        assertEquals(4, a.leagues.size());
    }
}
