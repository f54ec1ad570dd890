package app.more;

import android.content.Intent;
import android.view.View;

import com.gartanex.live.sidebar.LiveScoreActivity;

import e.l.b.m;

public final class LiveScoreButtonListener implements View.OnClickListener {

    public final MoreFragment fragment;

    @Override
    public final void onClick(View view) {
        m fragment = this.fragment;
        int i = MoreFragment.noFlags;
        Intent intent = new Intent(fragment.k(), LiveScoreActivity.class);
        intent.putExtra("url", "https://www.scorebat.com/embed/livescore/");
        fragment.y0(intent);
    }

    public LiveScoreButtonListener(MoreFragment fragment) {
        this.fragment = fragment;
    }
}
