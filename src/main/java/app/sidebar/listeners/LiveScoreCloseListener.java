/*
 * Click handler that finishes the LiveScoreActivity it was built with, so any view it is set on
 * acts as the live score screen's close button.
 */
package app.sidebar.listeners;

import android.view.View;

import com.gartanex.live.sidebar.LiveScoreActivity;

/* Closes the live score screen. */
public final class LiveScoreCloseListener implements View.OnClickListener {

    public final LiveScoreActivity activity;

    public LiveScoreCloseListener(LiveScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
