package app.league;

import com.google.android.gms.tasks.OnFailureListener;

public final class LeagueFailureListener implements OnFailureListener {

    public static final LeagueFailureListener INSTANCE = new LeagueFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        // Failures are ignored.
        int i = LeagueFragment.ZERO;
    }
}
