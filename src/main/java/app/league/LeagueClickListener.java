/*
 * Opens WebActivity on the tapped league's link, which is passed as the "url" extra.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.gartanex.live.sidebar.WebActivity;

public final class LeagueClickListener implements View.OnClickListener {

    public final LeagueAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, WebActivity.class);
        // The league is read from the adapter's list when tapped, using the position captured at
        // bind time.
        intent.putExtra("url", adapter.leagues.get(position).getLink());
        adapter.activity.startActivity(intent);
    }

    public LeagueClickListener(LeagueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
