/*
 * Failure handler shared through one INSTANCE whose onFailure does nothing, so a failed task
 * produces no log and no change on screen.
 */
package app.sidebar.listeners;

import com.google.android.gms.tasks.OnFailureListener;

/* Failure listener that ignores the error. */
public final class IgnoringFailureListener implements OnFailureListener {
    public static final IgnoringFailureListener INSTANCE =
             new IgnoringFailureListener();
    @Override
    public final void onFailure(Exception e) {
    }
}
