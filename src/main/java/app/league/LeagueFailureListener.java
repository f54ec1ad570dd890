package app.league;

import android.view.View;
import android.widget.Toast;

import com.gartanex.live.R;
import com.google.android.gms.tasks.OnFailureListener;

public final class LeagueFailureListener implements OnFailureListener {

    public final LeagueFragment fragment;

    public LeagueFailureListener(LeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The wheel stops and the user is told, instead of the page spinning with no list.
        View view = fragment.getView();
        if (view != null) {
            view.findViewById(R.id.progressWheel).setVisibility(View.GONE);
            Toast.makeText(view.getContext(), "Leagues could not be loaded", Toast.LENGTH_LONG).show();
        }
    }
}
