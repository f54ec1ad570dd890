/*
 * On tap, starts LiveScoreActivity from the fragment's context, giving it a fixed live score page
 * address.
 */
package app.more;

import android.content.Intent;
import android.view.View;

import com.gartanex.live.sidebar.LiveScoreActivity;

public final class LiveScoreButtonListener implements View.OnClickListener {

    public final MoreFragment fragment;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), LiveScoreActivity.class);
        // The page address travels in the "url" extra, the same key the league screens use for
        // their links.
        intent.putExtra("url", "https://www.scorebat.com/embed/livescore/");
        fragment.startActivity(intent);
    }

    public LiveScoreButtonListener(MoreFragment fragment) {
        this.fragment = fragment;
    }
}
