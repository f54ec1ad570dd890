package com.gartanex.live.sidebar;

import static app.more.MoreFragmentTest.names;
import static org.junit.Assert.*;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.sidebar.listeners.IgnoringFailureListener;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighlightsTest {
    @Test
    public void shownVideosInRankOrderEachWithAPlayer() {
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
        IgnoringFailureListener.INSTANCE.onFailure(new Exception("read failed"));
        assertEquals("A B", names(list, -1));
        h.findViewById(R.id.back).performClick();
        assertTrue(h.isFinishing());
    }
}
