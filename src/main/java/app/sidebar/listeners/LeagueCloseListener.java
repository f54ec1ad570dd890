/*
 * Click handler that finishes the LeagueActivity it was built with, so any view it is set on acts
 * as the league screen's close button.
 */
package app.sidebar.listeners;

import android.view.View;

import com.gartanex.live.sidebar.LeagueActivity;

/* Closes the league screen. */
public final class LeagueCloseListener implements View.OnClickListener {

    public final LeagueActivity activity;

    public LeagueCloseListener(LeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
