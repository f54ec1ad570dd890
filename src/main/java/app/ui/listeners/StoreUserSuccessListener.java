/*
 * When the task succeeds, stores a storeUser flag set to true in the private myPrefs preferences;
 * the result object is ignored.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartanex.live.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class StoreUserSuccessListener implements OnSuccessListener {
    public final SplashActivity activity;

    @Override
    public final void onSuccess(Object o) {
        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences(
                "myPrefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("storeUser", true);
        // apply writes to disk asynchronously and reports no failure, unlike commit.
        editor.apply();
    }

    public StoreUserSuccessListener(SplashActivity activity)
    {
        this.activity=activity;
    }

}
