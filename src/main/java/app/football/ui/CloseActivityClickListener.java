/*
 * Closes the link activity passed at construction by calling finish on it whenever the view this
 * listener is attached to is clicked.
 */
package app.football.ui;

import android.view.View;

import com.gartanex.live.football.FootballLinkActivity;

/**
 * FootballLink activity Close Click Listener
 */
public final class CloseActivityClickListener implements View.OnClickListener{
    public final FootballLinkActivity activity;
    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    public CloseActivityClickListener(FootballLinkActivity activity)
    {
        this.activity=activity;
    }
}
