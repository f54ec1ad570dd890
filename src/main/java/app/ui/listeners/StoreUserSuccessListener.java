package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartanex.live.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class StoreUserSuccessListener implements OnSuccessListener {
    public final SplashActivity activity;

    @Override
    public final void onSuccess(Object o) {
        SharedPreferences.Editor sharedPref = activity.getApplicationContext().getSharedPreferences(
                "myPrefs", Context.MODE_PRIVATE).edit();
        sharedPref.putBoolean("storeUser", true);
        sharedPref.apply();
    }

    public StoreUserSuccessListener(SplashActivity activity)
    {
        this.activity=activity;
    }

}
