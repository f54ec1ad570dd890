/*
 * Robolectric tests that launch HomeActivity over JSON fed to TestData.use and inspect the
 * football page, which sits at index 0 of the home pager. Each match is built by match() with its
 * start time relative to now. The tests check which matches are shown and in what order, card text
 * and countdown, the empty message, pull-to-refresh, and recycled cards, all against a moving
 * clock.
 */
package app.football.ui;

import static com.gartanex.live.TestData.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.gartanex.live.HomeActivity;
import com.gartanex.live.R;
import com.gartanex.live.TestData;
import com.gartanex.live.adapter.HomePagerAdapter;
import com.gartanex.live.model.ItemModel;
import com.google.firebase.firestore.FirebaseFirestore;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A 2000dp-tall screen lets every shown row be laid out as a RecyclerView child, which the tests
 * then read by index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FootballFragmentTest {
    /**
     * The form of the 'utc' field: characters 0 to 10 hold "dd MMM yyyy" and from 12 on "hh:mm
     * aa", which is how match() splits it into 'date' and 'time'.
     */
    static final String P = "dd MMM yyyy hh:mm aa";
    final TimeZone zone = TimeZone.getDefault();
    FootballFragment f;

    @After
    public void zone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Builds one entry keyed by id with a leading comma, so entries can be joined and list() drops
     * the first comma; show is inserted raw, so callers choose the quoted string 'true' or the
     * JSON boolean true.
     */
    static String match(String id, long at, String show, String live) {
        SimpleDateFormat u = new SimpleDateFormat(P, Locale.ENGLISH);
        u.setTimeZone(TimeZone.getTimeZone("UTC"));
        String d = u.format(new Date(at));
        return ",'" + id + "':{'title':'" + id + "','sname1':'x','sname2':'y','date':'" + d.substring(0, 11) + "','time':'"
                + d.substring(12) + "','utc':'" + d + "','show':" + show + ",'live':'" + live + "','linup':'','preview':'p'}";
    }

    RecyclerView list(String football) {
        // f_empty_msg supplies the text shown when no match qualifies.
        TestData.use("{'version':{'s':{'review':false,'playstore':true,'store_version':0,'f_empty_msg':'None today'}},'Football':{" + football.substring(1) + "}}");
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestData.idle();
        f = (FootballFragment) ((HomePagerAdapter) ((ViewPager) a.findViewById(R.id.mViewPager)).getAdapter()).fragments.get(0);
        RecyclerView r = f.getView().findViewById(R.id.recy);
        return r;
    }

    static View row(RecyclerView r, String title) {
        for (int i = 0; i < r.getChildCount(); i++) {
            if (text(r.getChildAt(i), R.id.title).equals(title)) return r.getChildAt(i);
        }
        // Names the missing title, so a failure shows which card was not found.
        throw new AssertionError(title);
    }

    @Test
    public void listsShownMatchesSoonestFirst() {
        long now = System.currentTimeMillis(), h = 3600000;
        // Only c, d and a qualify: b has show 'false', e has show as a JSON boolean, and the
        // undated entry is left out; the three appear in start order, c an hour ago, d in a day, a
        // in three days.
        RecyclerView r = list(",'0':{'title':'undated','show':'true'}" + match("a", now + 72 * h, "'true'", "false") + match("b", now + h, "'false'", "false")
                + match("c", now - h, "'true'", "true") + match("d", now + 24 * h, "'true'", "false") + match("e", now, "true", "false"));
        assertEquals(3, r.getChildCount());
        for (int i = 0; i < 3; i++) assertEquals("cda".substring(i, i + 1), text(r.getChildAt(i), R.id.title));
    }

    @Test
    public void cardStylingAndCountdown() throws Exception {
        while (System.currentTimeMillis() / 1000 % 60 > 50) Thread.sleep(500);
        // The wait above leaves about ten seconds before the next minute, so "min" has not started
        // when it is checked; Kolkata's fixed +5:30 offset makes the local times differ from the
        // UTC values in the data.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis(), m = 60000;
        c.add(Calendar.DAY_OF_YEAR, 1);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 50);
        long tomorrow = c.getTimeInMillis();
        RecyclerView r = list(match("past", now - m, "'true'", "false") + match("live", now + 96 * 60 * m, "'true'", "true")
                + match("tom", tomorrow, "'true'", "false") + match("hour", now + 30 * m, "'true'", "false")
                + match("min", now / m * m + m, "'true'", "false"));
        View live = row(r, "live"), tom = row(r, "tom"), past = row(r, "past");
        assertEquals("Watch Now", text(live, R.id.links));
        assertEquals(View.VISIBLE, live.findViewById(R.id.live).getVisibility());
        SimpleDateFormat w = new SimpleDateFormat("EE,dd MMM'\n'hh:mm aa", Locale.ENGLISH);
        // A match 96 minutes away shows weekday, date and time rather than a countdown, and its
        // live flag turns the button into Watch Now.
        assertEquals(w.format(new Date(now + 96 * 60 * m)), text(live, R.id.date));
        assertEquals("Match hasn't started yet", text(tom, R.id.links));
        assertEquals(View.GONE, tom.findViewById(R.id.live).getVisibility());
        // When tomorrow is the first day of a year, the expected text is the full date rather than
        // "Tomorrow".
        assertEquals(c.get(Calendar.DAY_OF_YEAR) == 1 ? w.format(c.getTime()) : "Tomorrow\n11:50 PM", text(tom, R.id.date));
        // A match 30 minutes ahead may already read 29m by the time it is rendered.
        assertTrue(text(row(r, "hour"), R.id.date).matches("(29|30)m \\d\\ds"));
        assertTrue(text(row(r, "min"), R.id.date).matches("\\d\\ds"));
        // A match that began a minute ago reads "started." and offers Watch Now with the live
        // badge, even though its live flag is false.
        assertEquals("started.", text(past, R.id.date));
        assertEquals("Watch Now", text(past, R.id.links));
        assertEquals(View.VISIBLE, past.findViewById(R.id.live).getVisibility());
    }

    @Test
    public void emptyListShowsMessage() {
        // The only match has show as a JSON boolean, so nothing qualifies.
        RecyclerView r = list(match("e", System.currentTimeMillis(), "true", "false"));
        TextView msg = f.getView().findViewById(R.id.no_match);
        assertEquals(View.GONE, r.getVisibility());
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertEquals("None today", msg.getText().toString());
        assertEquals(View.GONE, f.getView().findViewById(R.id.progressWheel).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAndStopsSpinner() throws Exception {
        RecyclerView r = list(match("a", System.currentTimeMillis(), "'true'", "false"));
        SwipeRefreshLayout s = f.getView().findViewById(R.id.pullToRefresh);
        // Clearing the adapter proves the refresh sets a fresh one rather than keeping the old
        // one.
        r.setAdapter(null);
        s.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener; reflection calls
        // onRefresh directly instead of simulating a pull.
        Field l = SwipeRefreshLayout.class.getDeclaredField("mListener");
        l.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) l.get(s)).onRefresh();
        TestData.idle();
        assertFalse(s.isRefreshing());
        assertEquals(1, r.getAdapter().getItemCount());
        // After detaching, a new Football document is added, and the test passes only if
        // delivering that change raises no error.
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        FirebaseFirestore.getInstance().collection("Football").add(new ItemModel());
        TestData.idle();
    }

    /**
     * A 400dp screen holds few rows, so scrolling recycles the views of s1 and s2, both already
     * started, for future matches; after two seconds of ticking, no visible card may carry a
     * started state.
     */
    @Test
    @Config(qualifiers = "h400dp")
    public void reusedCardKeepsNoStartedCountdown() {
        long now = System.currentTimeMillis(), d = 86400000;
        String m = match("s1", now - d, "'true'", "false") + match("s2", now - 1000, "'true'", "false");
        for (int i = 3; i < 8; i++) m += match("f" + i, now + i * d, "'true'", "false");
        RecyclerView r = list(m);
        for (int s = 0; s < 20; s++) r.scrollBy(0, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("f7", text(r.getChildAt(r.getChildCount() - 1), R.id.title));
        for (int i = 0; i < r.getChildCount(); i++) {
            assertEquals("Match hasn't started yet", text(r.getChildAt(i), R.id.links));
            assertEquals(View.GONE, r.getChildAt(i).findViewById(R.id.live).getVisibility());
        }
    }
}
