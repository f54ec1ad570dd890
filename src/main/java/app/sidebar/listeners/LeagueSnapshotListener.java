/*
 * Firestore snapshot listener for the league screen. On each delivery without error it hides the
 * progress wheel, rebuilds the activity's leagues list from the documents and sets a fresh
 * LeagueAdapter over that list on the recy RecyclerView. On error it only logs, leaving the
 * previous list and adapter in place.
 */
package app.sidebar.listeners;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.live.R;
import com.gartanex.live.model.leagueModel;
import com.gartanex.live.sidebar.LeagueActivity;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.ui.listeners.util.StringHelper;

import java.util.Objects;

/* Fills the league list from Firestore updates. */
public final class LeagueSnapshotListener implements EventListener<QuerySnapshot> {

    public final LeagueActivity activity;

    public LeagueSnapshotListener(LeagueActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onEvent(QuerySnapshot snap, FirebaseFirestoreException error) {
        if (error == null) {
            ((ProgressBar) this.activity.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
            // Each snapshot holds the whole query result, so clearing first keeps leagues from
            // being listed twice.
            this.activity.leagues.clear();
            for (QueryDocumentSnapshot doc : snap) {
                leagueModel pojoModel = doc.toObject(leagueModel.class);
                // Here "show" must be Boolean.TRUE; a string "true" does not match, unlike the
                // highlights and TV filters.
                if (Objects.equals(doc.getData().get("show"), Boolean.TRUE)) {
                    this.activity.leagues.add(pojoModel);
                    if (this.activity.leagues.size() > 1) {
                        StringHelper.sortWith(this.activity.leagues, new LeagueRankComparator<Object>());
                    }
                    StringHelper.reverse(this.activity.leagues);
                }
            }
            // A new adapter is set on every snapshot, so a delivery with no shown league leaves an
            // empty list on screen.
            this.activity.listAdapter = new LeagueAdapter(this.activity.leagues, this.activity);
            RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(R.id.recy);
            recyclerView.setAdapter(this.activity.listAdapter);
        } else {
            // The progress wheel stays visible on this path because it is hidden only on success.
            Log.e("TAG", "Listen failed!", error);
        }
    }
}
