/*
 * Shared completion listener that ignores the task's outcome; one static instance serves every
 * caller, such as the review flow.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 *InApp Review.Do-Nothing Listener
 */
public final class NoOpTaskListener implements OnCompleteListener {
    public static final NoOpTaskListener instance= new NoOpTaskListener();

    @Override
    public final void onComplete(Task task) {
        // Nothing to do once the review flow has finished
    }
}
