/*
 * Receives the ReviewInfo request result and, on success, launches the in-app review flow through
 * the home activity's reviewManager. A failed request is dropped silently, and the launched flow's
 * completion goes to the shared no-op listener on the main thread, as nothing follows the review.
 */
package app.ui.listeners;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.gartanex.live.HomeActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * InApp Review Listener
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final HomeActivity activity;

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) { // if no error occurs
            ReviewInfo reviewInfo = task.getResult();
            final ReviewManager reviewManager = activity.reviewManager;
            final Task flow = reviewManager.launchReviewFlow(activity, reviewInfo); // flow to launch the task
            flow.addOnCompleteListener(TaskExecutors.MAIN_THREAD, NoOpTaskListener.instance);
        }
    }

    public ReviewFlowListener(HomeActivity activity)
    {
        this.activity=activity;
    }
}
