/*
 * Drives the app's launch end to end: it builds the splash activity, lets 600 ms of main-looper
 * time pass, and then launches HomeActivity with the intent the splash started. After idling until
 * queued work settles, it lays the home list out at full-screen size and prints one line per
 * visible row, built from the row's text views. Finally it draws the whole window into a PNG under
 * target.
 */
package com.gartanex.live;

import static com.gartanex.live.TestData.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (README): the splash screen hands over to the home screen,
 * whose Football rows are printed and drawn to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper's clock by 600 ms, running every task posted with a
        // delay up to then, so work the splash screen schedules in that time has run before its
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Several idle rounds let chains of posted work finish before the list's rows are read.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = home.get().findViewById(R.id.recy);
        // The qualifiers give 360x640 dp at xhdpi, a 2x density, so 720x1280 px is the whole
        // screen; measuring and laying out by hand makes the RecyclerView create its visible rows
        // now.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Newlines in the date text become spaces so that each row prints on a single line.
            System.out.println(text(row, R.id.title) + ": " + text(row, R.id.sname1) + " v " + text(row, R.id.sname2)
                    + " | " + text(row, R.id.date).replace('\n', ' ') + " | " + text(row, R.id.links));
        }
        View decor = home.get().getWindow().getDecorView();
        // createBitmap throws if either size is zero, so the decor view must already have been
        // laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist, or opening the stream fails with
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", "home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }
}
