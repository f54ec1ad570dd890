/*
 * Click handler that finishes the Highlights activity it was built with, so any view it is set on
 * acts as that screen's close button.
 */
package app.sidebar.listeners;

import android.view.View;

import com.gartanex.live.sidebar.Highlights;

/* Closes the highlights screen. */
public final class HighlightsCloseListener implements View.OnClickListener {

    public final Highlights activity;

    public HighlightsCloseListener(Highlights activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
