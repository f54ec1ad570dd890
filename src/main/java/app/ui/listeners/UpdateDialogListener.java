/*
 * Handles the update prompt's positive action: dismisses the dialog, then opens the download page
 * in one fixed browser package as a new task.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import com.gartanex.live.HomeActivity;

/**
 * Update Dialog positive button listener
 */
public final class UpdateDialogListener implements d.f.a.a {
    public final HomeActivity activity;

    @Override
    public void a(d.f.a.b dialog) {
        dialog.dismiss();
        Intent intent = new Intent();
        // Setting the package limits resolution to that single app instead of letting the system
        // pick any handler for the link.
        intent.setPackage("com.android.chrome");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://matchhub.example/app"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public UpdateDialogListener(HomeActivity activity)
    {
        this.activity=activity;
    }
}
