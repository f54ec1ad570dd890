/*
 * Compares a store_version number from a finished Firestore query with the installed versionCode
 * and, when the stored number is higher, shows a non-cancelable update prompt carrying the
 * document's message, with UpdateDialogListener passed in for its positive action.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;

import com.gartanex.live.HomeActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class UpdateCheckListener implements OnCompleteListener<QuerySnapshot> {
    public final HomeActivity activity;

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) { // if no error occurs
            QuerySnapshot configData = task.getResult();
            // Each result document is checked on its own, so several documents can show several
            // prompts.
            for (QueryDocumentSnapshot data : configData) {
                Long version = (Long) data.getData().get("store_version");
                String message = (String) data.getData().get("message");

                // Stays -1 if the package lookup fails, so any store_version of 0 or more then
                // shows the prompt; e.g. store_version 12 against installed 10 shows it, while 10
                // against 10 does not.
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
                    // Not cancelable, so the back key cannot dismiss the prompt.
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
