/*
 * On tap, starts the Highlights activity from the fragment's context with no extras; the fragment
 * must be attached for startActivity to work.
 */
package app.more;

import android.content.Intent;
import android.view.View;

import com.gartanex.live.sidebar.Highlights;

public final class HighlightsButtonListener implements View.OnClickListener {

    public final MoreFragment fragment;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), Highlights.class);
        fragment.startActivity(intent);
    }

    public HighlightsButtonListener(MoreFragment fragment) {
        this.fragment = fragment;
    }
}
