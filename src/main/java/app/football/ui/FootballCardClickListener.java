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
    public final FootballFragment adapter;

    public FootballCardClickListener(FootballFragment adapter)
    {
        this.adapter=adapter;
    }

    @Override
    public void onItemClick(int position, View view)
    {
            if( view.getId()==R.id.card1 ) {
                Intent intent = new Intent(adapter.getActivity(), FootballLinkActivity.class);
                intent.putExtra("push", adapter.items.get(position).getPush());
                intent.putExtra("linup", adapter.items.get(position).getLinup());
                String preview = adapter.items.get(position).getPreview();
                Objects.requireNonNull(preview);
                intent.putExtra("preview", preview);
                intent.putExtra("sname1", adapter.items.get(position).getSname1());
                intent.putExtra("sname2", adapter.items.get(position).getSname2());
                intent.putExtra("live", adapter.items.get(position).getLive());
                adapter.startActivity(intent);
            }
    }
}
