/*
 * Robolectric test of the launch screen. It checks the timed hand-off to HomeActivity with extras
 * taken from the version document, and that the device's user is stored only on the first launch.
 */
package com.gartanex.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static int users() {
        int n = 0;
        // getResult is read at once, which holds only when the query task is already complete on
        // return.
        for (Object doc : FirebaseFirestore.getInstance().collection("users").get().getResult()) n++;
        return n;
    }

    @Test
    public void opensHomeAfterDelayAndStoresUserOnce() {
        TestData.use("{'version':{'v':{'tab_position':2,'cricket':'false'}}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts before 500 ms; the next millisecond starts HomeActivity with pos taken
        // from tab_position and cricket copied, and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("pos", -1));
        assertEquals("false", next.getStringExtra("cricket"));
        assertTrue(splash.isFinishing());
        assertEquals(1, users());
        assertTrue(splash.getSharedPreferences("myPrefs", 0).getBoolean("storeUser", false));

        // A second launch sees the storeUser flag and adds no user.
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestData.idle();
        assertEquals(1, users());
    }
}
