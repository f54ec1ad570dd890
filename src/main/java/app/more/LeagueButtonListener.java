package app.more;

import android.content.Intent;
import android.view.View;

import com.gartanex.live.sidebar.LeagueActivity;

import e.l.b.m;

public final class LeagueButtonListener implements View.OnClickListener {

    public final MoreFragment fragment;

    @Override
    public final void onClick(View view) {
        m fragment = this.fragment;
        int i = MoreFragment.noFlags;
        Intent intent = new Intent(fragment.k(), LeagueActivity.class);
        fragment.y0(intent);
    }

    public LeagueButtonListener(MoreFragment fragment) {
        this.fragment = fragment;
    }
}
