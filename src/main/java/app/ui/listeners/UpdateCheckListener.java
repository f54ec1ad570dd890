package app.ui.listeners;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;

import com.gartanex.live.HomeActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import d.e.c.v.s;
import d.e.c.v.t;

public final class UpdateCheckListener implements OnCompleteListener<t> {
    public final HomeActivity activity;

    @Override
    public final void onComplete(Task<t> task) {
        if (task.isSuccessful()) { // if no error occurs
            t configData = task.getResult();
            for (s data : configData) {
                Long version = (Long) data.d().get("store_version");
                String message = (String) data.d().get("message");

                int versionCode=-1;
                try {
                    versionCode=activity.getPackageManager().getPackageInfo(activity.getPackageName(),0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Prompt for an update when the store has a newer version
                if (version > versionCode) {
                    AlertDialog dialog = new d.f.a.b( activity,3
                            , "MatchHub"
                          , message,"UPDATE", null, null, new UpdateDialogListener( activity ),
                            null, null, Color.parseColor( "#00871F" ),
                            Color.parseColor( "#ffffff" ), Color.parseColor( "#00871F" ), Color.parseColor( "#ffffff" ),
                            null,null, null);
                    dialog.setCancelable(false);
                    dialog.show();
                }

            }
        }
    }

    public UpdateCheckListener(HomeActivity activity)
    {
        this.activity=activity;
    }
}
