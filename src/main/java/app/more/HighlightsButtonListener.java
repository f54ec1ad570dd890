package app.more;

import android.content.Intent;
import android.view.View;

import com.gartanex.live.sidebar.Highlights;

import e.l.b.m;

public final class HighlightsButtonListener implements View.OnClickListener {

    public final MoreFragment fragment;

    @Override
    public final void onClick(View view) {
        m fragment = this.fragment;
        int i = MoreFragment.noFlags;
        Intent intent = new Intent(fragment.k(), Highlights.class);
        fragment.y0(intent);
    }

    public HighlightsButtonListener(MoreFragment fragment) {
        this.fragment = fragment;
    }
}
