package app.league;

import d.e.a.b.i.d_2;

public final class LeagueFailureListener implements d_2 {

    public static final LeagueFailureListener INSTANCE = new LeagueFailureListener();

    @Override
    public final void c(Exception exc) {
        // Failures are ignored.
        int i = LeagueFragment.ZERO;
    }
}
