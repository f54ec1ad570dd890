/*
 * Fills the football link screen from Firestore snapshots. On each successful snapshot it hides
 * the spinner, rebuilds the activity's links list from the documents, each tagged with its
 * document id, orders it and attaches a new LinkAdapter with a LinkItemClickListener. The list and
 * the adapter live on the activity, which the click listener reads back.
 */
package app.football.ui;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.live.R;
import com.gartanex.live.football.FootballLinkActivity;
import com.gartanex.live.model.linkModel;

import app.ui.listeners.util.StringHelper;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

public final class LinkLoadListener implements EventListener<QuerySnapshot> {
    public final FootballLinkActivity activity;
    /**
     * Passed unchanged to each LinkAdapter this listener builds.
     */
    public final String lineupUrl;

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        if (error == null) {
            ((ProgressBar) this.activity.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
            // Cleared first so a snapshot replaces the list rather than appending to it.
            this.activity.links.clear();

            Iterator<QueryDocumentSnapshot> iterator = value.iterator();

            while (iterator.hasNext()) {
                QueryDocumentSnapshot doc = iterator.next();
                linkModel link = doc.toObject(linkModel.class);
                link.setPush(doc.getId());

                this.activity.links.add(link);
            }

            // With fewer than two links the sort is skipped, but the reverse below still runs.
            if (this.activity.links.size() > 1) {
                StringHelper.sortWith(this.activity.links, new LinkComparator<>());
            }

            StringHelper.reverse(this.activity.links);

            // A new adapter is made for every snapshot rather than updating the old one.
            this.activity.adapter = new LinkAdapter(this.activity.links, this.activity, this.lineupUrl, new LinkItemClickListener(this.activity));
            ((RecyclerView) this.activity.findViewById(R.id.recy)).setAdapter(this.activity.adapter);
        } else {
            // On error the previous list is kept, the spinner stops and the user is told.
            Log.e("TAG", "Listen failed!", error);
            ((ProgressBar) this.activity.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
            Toast.makeText(this.activity, "Links could not be loaded", Toast.LENGTH_LONG).show();
        }
    }

    public LinkLoadListener(FootballLinkActivity activity, String lineupUrl) {
        this.activity = activity;
        this.lineupUrl = lineupUrl;
    }
}
