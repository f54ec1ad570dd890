package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import com.gartanex.live.SplashActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import d.e.c.v.s;
import d.e.c.v.t;

public final class SplashConfigListener implements OnCompleteListener {
    public final SplashActivity activity;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) { // if no error occurs
            t configData = (t) task.getResult();
            for (s data : configData) {
                Long pos = (Long) data.d().get("tab_position");
                String cricket = (String) data.d().get("cricket");
                new Handler( Looper.getMainLooper()).postDelayed(new DelayedLaunchRunnable(activity,pos,cricket),500);
            }
        }
    }

    public SplashConfigListener(SplashActivity activity)
    {
        this.activity=activity;
    }
}
