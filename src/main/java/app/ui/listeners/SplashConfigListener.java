package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import com.gartanex.live.SplashActivity;

import d.e.a.b.i.c;
import d.e.a.b.i.h_2;
import d.e.c.v.s;
import d.e.c.v.t;

public final class SplashConfigListener implements c{
    public final SplashActivity activity;

    @Override
    public final void a(h_2 task) {
        if (task.n()) { // if no error occurs
            t configData = (t) task.j();
            h.j.b.c.c(configData);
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
