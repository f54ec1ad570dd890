/*
 * On tap, starts LeagueActivity from the fragment's context with no extras; the fragment must be
 * attached for startActivity to work.
 */
package app.more;

import android.content.Intent;
import android.view.View;

import com.gartanex.live.sidebar.LeagueActivity;

public final class LeagueButtonListener implements View.OnClickListener {

    public final MoreFragment fragment;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), LeagueActivity.class);
        fragment.startActivity(intent);
    }

    public LeagueButtonListener(MoreFragment fragment) {
        this.fragment = fragment;
    }
}
