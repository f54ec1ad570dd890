package app.sidebar.listeners;

import android.app.Activity;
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
        Activity activity = this.activity;
        int zero = Highlights.ZERO;
        h.j.b.c.e(activity, "this$0");
        activity.finish();
    }
}
