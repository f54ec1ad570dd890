/*
 * Click handler for a league card that starts WebActivity with the league's link in the "url"
 * extra.
 */
package app.sidebar.listeners;

import android.content.Intent;
import android.view.View;

import com.gartanex.live.sidebar.WebActivity;

/* Opens the league's link in WebActivity. */
public final class WebLinkClickListener implements View.OnClickListener {

    public final LeagueAdapter adapter;
    public final int position;

    public WebLinkClickListener(LeagueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, WebActivity.class);
        // The item is looked up at click time by the stored position.
        intent.putExtra("url", adapter.items.get(position).getLink());
        // setFlags replaces all flags rather than adding one, so NEW_TASK is the only flag on the
        // intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
