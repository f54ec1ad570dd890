/*
 * Handles taps on the cards of the football link screen. Only taps on the card1 view act, and only
 * for links whose show field is "true"; others get a toast. YouTube links open through a plain
 * view intent, links ending in .html open in FWebActivity with a url extra, and any other link is
 * sent as plain text to a fixed external player package. When no installed package name contains
 * that package, the Play Store page for it opens instead.
 */
package app.football.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.gartanex.live.R;
import com.gartanex.live.football.FWebActivity;
import com.gartanex.live.football.FootballLinkActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class LinkItemClickListener implements LinkAdapter.LinkClickListener {
    /**
     * Supplies the links list and starts every intent; pos indexes into activity.links.
     */
    public final FootballLinkActivity activity;

    @Override
    public void onItemClick(int pos, View view) {
        if (view.getId() == R.id.card1) {
            if (Objects.equals(activity.links.get(pos).getShow(), "true")) {
                String link = activity.links.get(pos).getLink();
                // A plain substring test, so a link with youtube.com anywhere in it takes this
                // path.
                if (link.contains("youtube.com")) {
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(activity.links.get(pos).getLink()));
                    activity.startActivity(viewIntent);
                } else {
                    String pageLink = activity.links.get(pos).getLink();
                    Intent intent;
                    // The extension test runs on the whole link, so a link with a query string
                    // after .html takes the player path.
                    if (pageLink.endsWith(".html")) {
                        intent = new Intent(activity, FWebActivity.class);
                        intent.putExtra("url", activity.links.get(pos).getLink());
                    } else {
                        boolean packageExists = false;
                        Context context = activity.getApplicationContext();
                        List<ApplicationInfo> appInfoList = context.getPackageManager().getInstalledApplications(0);
                        Iterator<ApplicationInfo> iterator = appInfoList.iterator();

                        // Stops at the first installed package whose name contains the player's
                        // package name.
                        while (iterator.hasNext()) {
                            ApplicationInfo appInfo = iterator.next();
                            String packageName = appInfo.packageName;
                            if (packageName.contains("com.gartanex.exoplayer")) {
                                packageExists = true;
                                break;
                            }
                        }

                        if (packageExists) {
                            // setPackage limits the SEND intent to that one app, and the link
                            // travels as the text extra.
                            intent = new Intent("android.intent.action.SEND");
                            intent.setPackage("com.gartanex.exoplayer");
                            intent.putExtra("android.intent.extra.TEXT", activity.links.get(pos).getLink());
                            intent.setType("text/plain");
                        } else {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.gartanex.exoplayer"));
                        }
                    }
                    activity.startActivity(intent);
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "Link not available now", Toast.LENGTH_LONG).show();
            }
        }
    }

    public LinkItemClickListener(FootballLinkActivity activity) {
        this.activity = activity;
    }
}
