/*
 * Reads launch settings for the splash screen from a finished Firestore query and schedules the
 * move to the home activity 500 ms later on the main looper.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import com.gartanex.live.SplashActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class SplashConfigListener implements OnCompleteListener {
    public final SplashActivity activity;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) { // if no error occurs
            QuerySnapshot configData = (QuerySnapshot) task.getResult();
            for (QueryDocumentSnapshot data : configData) {
                Long pos = (Long) data.getData().get("tab_position");
                String cricket = (String) data.getData().get("cricket");
                // One launch is posted per result document, each with its own tab_position and
                // cricket values; with no documents or a failed query nothing is posted and the
                // splash stays.
                new Handler( Looper.getMainLooper()).postDelayed(new DelayedLaunchRunnable(activity,pos,cricket),500);
            }
        }
    }

    public SplashConfigListener(SplashActivity activity)
    {
        this.activity=activity;
    }
}
