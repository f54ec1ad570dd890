package app.ui.listeners

import com.gartanex.live.HomeActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.firestore.QuerySnapshot

class ReviewListener(val activity: HomeActivity) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful()) {
            for (snapshot in task.getResult()!!) {
                // Both casts throw if the key is missing or the value is not a Boolean. The `!!`
                // above throws if `task.getResult()` returns null.
                val showReview = snapshot.data["review"] as Boolean
                // This is reassigned for every snapshot, so the last snapshot's value wins.
                activity.playStore = snapshot.data["playstore"] as Boolean

                if (showReview) {
                    // Falls back to the activity itself when there is no application context.
                    val context = activity.applicationContext ?: activity
                    // Each snapshot with `review` true builds a new manager and overwrites
                    // `activity.reviewManager`.
                    val manager = ReviewManagerFactory.create(context).apply { activity.reviewManager = this }

                    // Request the in-app review flow from the Play Store service
                    val reviewFlow = manager.requestReviewFlow()
                    reviewFlow.addOnCompleteListener(TaskExecutors.MAIN_THREAD, ReviewFlowListener(activity))
                }
            }
        }
    }
}
