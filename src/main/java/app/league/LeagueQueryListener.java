/*
 * Handles a successful read of the league collection. It hides the progress wheel, rebuilds the
 * fragment's league list from documents whose show field is Boolean true, keeps that list ordered
 * by rank, and sets a new LeagueAdapter on the list view.
 */
package app.league;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.live.R;
import com.gartanex.live.model.leagueModel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.ui.listeners.util.StringHelper;

import java.util.Objects;

public final class LeagueQueryListener implements OnSuccessListener {

    public final LeagueFragment fragment;

    public LeagueQueryListener(LeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        QuerySnapshot qs = (QuerySnapshot) result;
        // A result that comes after the page's view was destroyed has nothing left to fill.
        if (fragment.getView() == null) {
            return;
        }
        ProgressBar progressBar = fragment.requireView().findViewById(R.id.progressWheel);
        progressBar.setVisibility(View.GONE);
        // Cleared first so that a repeat query from onResume does not add each league twice.
        fragment.leagues.clear();
        for (QueryDocumentSnapshot qds : qs) {
            leagueModel league = qds.toObject(leagueModel.class);
            // Only a stored boolean true passes; a string "true" or a missing field leaves the
            // league out.
            if (Objects.equals(qds.getData().get("show"), Boolean.TRUE)) {
                fragment.leagues.add(league);
                if (fragment.leagues.size() > 1) {
                    // Sorting with RankComparator and then reversing after each add leaves the
                    // whole list in rank order once the loop ends; a single league is left as it
                    // is.
                    StringHelper.sortWith(fragment.leagues, new RankComparator<>());
                }

                StringHelper.reverse(fragment.leagues);
            }
        }
        // A fresh adapter over the same list replaces any earlier one each time a query succeeds.
        fragment.adapter = new LeagueAdapter(fragment.leagues, fragment.requireActivity());
        RecyclerView rcv = fragment.requireView().findViewById(R.id.recy);
        rcv.setAdapter(fragment.adapter);
    }
}
