/*
 * Robolectric tests of the TV page, page 1 of the home pager, over a fixed channel list.
 */
package app.sidebar.listeners;

import static app.more.MoreFragmentTest.names;
import static app.more.MoreFragmentTest.page;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import com.gartanex.live.model.tvModel;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvFragmentTest {
    /**
     * Unlike the league list, here show must be the string 'true': a, b and e qualify, c's 'false'
     * and d's JSON boolean true keep them out, and rank orders the rest.
     */
    private static final String TV = "{'TV':{'a':{'name':'B','link':'http://b','show':'true','rank':2},"
            + "'b':{'name':'A','link':'http://a','show':'true','rank':1},'c':{'name':'C','show':'false','rank':0},"
            + "'d':{'name':'D','show':true,'rank':0},'e':{'name':'E','show':'true','rank':3}}}";

    @Test
    public void tapSendsLinkToPlayerOrStore() {
        TvFragment f = page(TV, null, 1);
        RecyclerView list = f.getView().findViewById(R.id.recy);
        // Row 0, channel A, is tapped while the player package is absent, so the Play Store page
        // for that package opens.
        assertEquals("A B E", names(list, 0));
        Activity a = f.getActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.gartanex.exoplayer",
                shadowOf(a).getNextStartedActivity().getDataString());
        // Once the package is registered, tapping row 1 sends B's link to it as EXTRA_TEXT.
        shadowOf(a.getPackageManager()).addPackage("com.gartanex.exoplayer");
        names(list, 1);
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.gartanex.exoplayer", send.getPackage());
        assertEquals("http://b", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void gridOfTwoAndNothingWhenNoneShown() {
        TvFragment f = page(TV, null, 1);
        RecyclerView list = f.getView().findViewById(R.id.recy);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, f.getView().findViewById(R.id.progressWheel).getVisibility());
        // A list where nothing qualifies hides the list and still hides the wheel.
        f = page("{'TV':{'c':{'name':'C','show':'false'}}}", null, 1);
        assertEquals(View.GONE, f.getView().findViewById(R.id.recy).getVisibility());
        assertEquals(View.GONE, f.getView().findViewById(R.id.progressWheel).getVisibility());
    }

    @Test
    public void updatesStopWithTheView() {
        TvFragment f = page(TV, null, 1);
        // After detaching, a new TV document is added; the count staying at three shows the
        // listener no longer adds to tvItems.
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        FirebaseFirestore.getInstance().collection("TV").add(new tvModel(null, "F", null, "true", null, null, 4));
        TestData.idle();
        assertEquals(3, f.tvItems.size());
    }
}
