/*
 * Opens the link activity for a tapped match card, copying that match's fields from the fragment's
 * item list into intent extras; clicks from views whose id is not card1 do nothing.
 */
package app.football.ui;

import android.content.Intent;
import android.view.View;

import com.gartanex.live.R;
import com.gartanex.live.football.FootballLinkActivity;

import java.util.Objects;

/**
 * Match Card Item's OnClickListener
 */

public final class FootballCardClickListener implements MatchAdapter.OnItemClickListener {
    public final FootballFragment fragment;

    public FootballCardClickListener(FootballFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(int position, View view)
    {
            if( view.getId()==R.id.card1 ) {
                Intent intent = new Intent(fragment.getActivity(), FootballLinkActivity.class);
                // position indexes fragment.items directly, so it must still be a valid index into
                // that list at click time.
                intent.putExtra("push", fragment.items.get(position).getPush());
                intent.putExtra("linup", fragment.items.get(position).getLinup());
                String preview = fragment.items.get(position).getPreview();
                // A null preview throws NullPointerException here, before any activity starts,
                // instead of being passed on as a null extra.
                Objects.requireNonNull(preview);
                intent.putExtra("preview", preview);
                intent.putExtra("sname1", fragment.items.get(position).getSname1());
                intent.putExtra("sname2", fragment.items.get(position).getSname2());
                intent.putExtra("live", fragment.items.get(position).getLive());
                fragment.startActivity(intent);
            }
    }
}
