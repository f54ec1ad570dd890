/*
 * Click handler that finishes the WebActivity it was built with, so any view it is set on acts as
 * the web screen's close button.
 */
package app.sidebar.listeners;

import android.view.View;

import com.gartanex.live.sidebar.WebActivity;

/* Closes the web screen. */
public final class WebCloseListener implements View.OnClickListener {

    public final WebActivity activity;

    public WebCloseListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
