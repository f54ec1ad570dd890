/*
 * Shared helpers for the Robolectric tests. use writes a JSON document to a temp file and
 * publishes its path in the firestore.data system property, and tests here call it before building
 * activities. text reads a TextView's string, while idle and viewGoneBeforeResult drive the main
 * looper and a fragment's view lifecycle.
 */
package com.gartanex.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** Test helper: a fresh Firestore stand-in store from the given JSON, and main-looper idling. */
public final class TestData {
    private TestData() {
    }

    /**
     * Points the stand-in at a new file holding json (single quotes become double quotes), and
     * drops FileProvider's cached folders, as Robolectric gives each test new ones.
     */
    public static void use(String json) {
        try {
            // sCache is a private static map, so get(null) reads it after setAccessible; if the
            // field is missing or renamed, the reflective error surfaces as IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            File file = File.createTempFile("firestore", ".json");
            file.deleteOnExit();
            // Every single quote becomes a double quote, including any inside values, so test JSON
            // cannot hold a literal apostrophe.
            Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            // Each call replaces the property, so only the most recent file is named by
            // firestore.data.
            System.setProperty("firestore.data", file.getPath());
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the TextView with the given id in view. */
    public static String text(View view, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if no view with that id sits under view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Gives fragment f a new view, whose queries start, and destroys it before they answer. */
    public static void viewGoneBeforeResult(Fragment f) {
        // Detach then attach recreates the fragment's view and runs its view setup again; the
        // second detach, done at once with commitNow, destroys that view before idle lets posted
        // results arrive.
        FragmentManager m = f.getParentFragmentManager();
        m.beginTransaction().detach(f).commitNow();
        m.beginTransaction().attach(f).commitNow();
        m.beginTransaction().detach(f).commitNow();
        idle();
    }

    /** Runs what the main looper has, including what that posts, a few rounds over. */
    public static void idle() {
        // The count is fixed at five, so work that is still being posted after the fifth round
        // stays queued.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
