/*
 * Click handler for a TV card. It scans the installed applications for a package whose name starts
 * with the player prefix. If one is found, it sends the channel's link as plain text to the player
 * package with a SEND intent; otherwise it opens the player's store page with a VIEW intent. The
 * link is read from the adapter's items at click time by the stored position.
 */
package app.sidebar.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;

import java.util.List;

/* Sends the channel link to the player app, or opens its store page when it isn't installed. */
public final class ShareOrPlayClickListener implements View.OnClickListener {

    public final TvFragment.TvAdapter adapter;
    public final int position;

    public ShareOrPlayClickListener(TvFragment.TvAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(0);
        // Set to 1 by the first matching package; the loop breaks there, so later packages are not
        // checked.
        int installed = 0;
        for (ApplicationInfo applicationInfo : installedApplications) {
            String packageName = applicationInfo.packageName;
            // A prefix match, so any package name that begins with this text counts as installed.
            if (packageName.startsWith("com.gartanex.exoplayer")) {
                installed = 1;
                break;
            }
        }
        if (installed != 0) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setPackage("com.gartanex.exoplayer");
            intent.putExtra("android.intent.extra.TEXT", adapter.items.get(position).getLink());
            intent.setType("text/plain");
            adapter.context.startActivity(intent);
            // Returning here keeps the store page from also opening.
            return;
        }
        adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.gartanex.exoplayer")));
    }
}
