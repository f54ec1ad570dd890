/*
 * Inflates the More screen and gives each of its five rows its own click listener, each built with
 * this fragment.
 */
package app.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gartanex.live.R;

import androidx.fragment.app.Fragment;

public final class MoreFragment extends Fragment {
    public String deviceOS;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here too would add it twice.
        View inflate = layoutInflater.inflate(R.layout.fragment_more, viewGroup, false);
        ((LinearLayout) inflate.findViewById(R.id.feedback)).setOnClickListener(new EmailFeedbackListener(this));
        ((LinearLayout) inflate.findViewById(R.id.yt)).setOnClickListener(new HighlightsButtonListener(this));
        ((LinearLayout) inflate.findViewById(R.id.live)).setOnClickListener(new LiveScoreButtonListener(this));
        ((LinearLayout) inflate.findViewById(R.id.league)).setOnClickListener(new LeagueButtonListener(this));
        ((LinearLayout) inflate.findViewById(R.id.terms)).setOnClickListener(new ChannelsInfoListener(this));
        return inflate;
    }
}
