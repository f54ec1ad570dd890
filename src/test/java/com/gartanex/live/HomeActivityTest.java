/*
 * Robolectric tests of the home screen, driven by the "version" document. They cover page layout
 * from the launch extras, the two-way link between pager and bottom bar, sharing the app as a link
 * or as an APK, double back to exit, the in-app review switch, and the update dialog.
 */
package com.gartanex.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.gartanex.live.adapter.HomePagerAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.league.LeagueFragment;
import app.more.PredictionFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Writes one version document; message is the update dialog's text.
     */
    private static HomeActivity home(boolean playstore, boolean review, int storeVersion, Intent intent) {
        TestData.use("{'version':{'v':{'playstore':" + playstore + ",'review':" + review
                + ",'store_version':" + storeVersion + ",'message':'Get it'}}}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestData.idle();
        return activity;
    }

    private static HomeActivity home(boolean playstore, boolean review, int storeVersion) {
        // Default launch: page 2 is shown first, and cricket "false" makes it the league page.
        return home(playstore, review, storeVersion, new Intent().putExtra("pos", 2).putExtra("cricket", "false"));
    }

    @Test
    public void pagesFollowExtrasAndNavigation() {
        HomeActivity activity = home(true, false, 1);
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.btm_bar_navigation)).getMenu();
        assertTrue(((HomePagerAdapter) pager.getAdapter()).fragments.get(2) instanceof LeagueFragment);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(menu.getItem(2).isChecked());
        // A bottom-bar click moves the pager, and a page change checks the matching menu item
        // while unchecking the old one.
        activity.findViewById(R.id.nav_more).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(menu.getItem(1).isChecked());
        assertFalse(menu.getItem(3).isChecked());
    }

    @Test
    public void predictionPageAndFirstPageWithoutExtras() {
        // Without extras, the pager starts at page 0 and page 2 is the prediction page.
        ViewPager pager = home(true, false, 1, new Intent()).findViewById(R.id.mViewPager);
        assertTrue(((HomePagerAdapter) pager.getAdapter()).fragments.get(2) instanceof PredictionFragment);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void shareSendsTextWhenPlaystore() {
        HomeActivity activity = home(true, false, 1);
        activity.findViewById(R.id.share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://matchhub.example/app"));
    }

    @Test
    public void shareSendsApkOtherwise() {
        // With playstore false, the app itself is shared: a chooser around SEND whose stream is
        // the APK, given as a content URI under the app's own provider.
        HomeActivity activity = home(false, false, 1);
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gartanex.live.provider", apk.getAuthority());
        assertEquals("/apk/gartanexlive.apk", apk.getPath());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() throws InterruptedException {
        HomeActivity activity = home(true, false, 1);
        activity.onBackPressed();
        assertEquals("Press Again to Exit from  App", ShadowToast.getTextOfLatestToast());
        // Waiting just past two seconds makes the next press start a new window: it shows a second
        // toast instead of finishing, and only a third press in quick succession closes.
        Thread.sleep(2001);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static boolean reviewAsked() {
        // Counts a review request only by a log entry containing requestInAppReview.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains("requestInAppReview")) return true;
        }
        return false;
    }

    @Test
    public void reviewAskedOnlyWhenSet() {
        HomeActivity activity = home(true, false, 1);
        assertNull(activity.reviewManager);
        assertFalse(reviewAsked());
        // With review true, a review manager is created and asked, and no activity is started.
        activity = home(true, true, 1);
        assertNotNull(activity.reviewManager);
        assertTrue(reviewAsked());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updateDialogOnlyForNewerVersion() {
        // store_version 1 is not newer than the running app, so no dialog appears; store_version 2
        // opens the dialog.
        home(true, false, 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        HomeActivity activity = home(true, false, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Get it", shadowOf(dialog).getMessage().toString());
        // The positive button dismisses the dialog and opens the app's link in Chrome through
        // ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.android.chrome", view.getPackage());
        assertEquals("https://matchhub.example/app", view.getDataString());
    }
}
