/*
 * Robolectric tests of the More page, plus two helpers shared by the other page tests. page()
 * opens HomeActivity at a given page over given data, and names() lays out a list and reads each
 * row's name. The test clicks each More row and checks the intent or dialog it produces.
 */
package app.more;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gartanex.live.HomeActivity;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import com.gartanex.live.adapter.HomePagerAdapter;
import com.gartanex.live.sidebar.Highlights;
import com.gartanex.live.sidebar.LeagueActivity;
import com.gartanex.live.sidebar.LiveScoreActivity;
import com.gartanex.live.utils.CustomViewPager;
import com.google.firebase.iid.FirebaseInstanceId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    /** Opens HomeActivity on page pos over the given data and returns that page. */
    @SuppressWarnings("unchecked")
    public static <T> T page(String json, String cricket, int pos) {
        TestData.use(json);
        // The pos extra picks the page shown first; with cricket "false" page 2 holds the league
        // list, and without it the prediction page.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("cricket", cricket).putExtra("pos", pos);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, i).setup().get();
        TestData.idle();
        // The cast is unchecked, so a caller expecting the wrong page type fails with
        // ClassCastException at its own assignment.
        return (T) ((HomePagerAdapter) ((CustomViewPager) a.findViewById(R.id.mViewPager)).getAdapter()).fragments.get(pos);
    }

    /** Lays the list out and gives each row's name, then clicks row click (if not negative). */
    public static String names(RecyclerView list, int click) {
        // Without a window the RecyclerView has no size, so it is measured and laid out at 720 by
        // 2000 pixels; only rows that fit in that height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText()).append(' ');
        }
        if (click >= 0) {
            // Clicks card1 of the child at that index; an index past the last child throws, since
            // getChildAt returns null.
            list.getChildAt(click).findViewById(R.id.card1).performClick();
        }
        return s.toString().trim();
    }

    private static Intent click(MoreFragment f, int id) {
        f.getView().findViewById(id).performClick();
        // Returns and removes the next started intent, or null when none was started.
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    @Test
    public void eachRowDoesItsJob() {
        // Page 3 needs no data.
        MoreFragment f = page("{}", null, 3);
        Intent chooser = click(f, R.id.feedback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The report body lists app version 1, the OS release with its SDK level, maker and model,
        // then the App ID.
        assertTrue(text, text.contains("GartaNex version : 1\nOS version : Android " + Build.VERSION.RELEASE + "(sdk 35)\nDevice model : "
                + Build.MANUFACTURER + " " + Build.MODEL + "\nApp ID : "));
        // A second click checks that the App ID line holds the instance token, followed by a
        // newline.
        text = click(f, R.id.feedback).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("\nApp ID : " + FirebaseInstanceId.getInstance().getToken() + "\n"));

        assertEquals(Highlights.class.getName(), click(f, R.id.yt).getComponent().getClassName());
        Intent live = click(f, R.id.live);
        assertEquals(LiveScoreActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("https://www.scorebat.com/embed/livescore/", live.getStringExtra("url"));
        assertEquals(LeagueActivity.class.getName(), click(f, R.id.league).getComponent().getClassName());

        f.getView().findViewById(R.id.terms).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(shadowOf((android.app.AlertDialog) d).getMessage().toString().startsWith("We are not hosting any channels"));
        ((android.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The positive button's dismissal takes effect only once pending main-thread work has run.
        TestData.idle();
        assertFalse(d.isShowing());
    }
}
