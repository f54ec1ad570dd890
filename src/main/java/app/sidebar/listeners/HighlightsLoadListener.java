/*
 * Handles a successful Firestore query for highlights. It hides the progress wheel, rebuilds the
 * activity's videos list from the result documents and orders it by rank. It then attaches a new
 * one-column Highlights.VideoAdapter over that list to the recy RecyclerView. All state lives on
 * the activity, so the list and adapter fields are replaced on every successful delivery.
 */
package app.sidebar.listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.live.R;
import com.gartanex.live.model.ytModel;
import com.gartanex.live.sidebar.Highlights;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.ui.listeners.util.StringHelper;

import java.util.Objects;

/* Shows the highlight videos marked as shown once the query succeeds. */
public final class HighlightsLoadListener implements OnSuccessListener {

    public final Highlights activity;

    public HighlightsLoadListener(Highlights activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        // The task result arrives as Object; the cast holds only while this listener is attached
        // to a query task.
        QuerySnapshot snapshot = (QuerySnapshot) o;
        ((ProgressBar) activity.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
        // Clearing first means a second delivery replaces the list instead of appending
        // duplicates.
        activity.videos.clear();
        for (QueryDocumentSnapshot doc : snapshot) {
            ytModel video = doc.toObject(ytModel.class);
            // The document id is stored through setPush on every model, before the show filter
            // decides whether it is kept.
            video.setPush(doc.getId());
            // Only a "show" field equal to the string "true" passes; a boolean true or a missing
            // field leaves the video out.
            if (Objects.equals(doc.getData().get("show"), "true")) {
                activity.videos.add(video);
            }
        }
        if (activity.videos.size() > 1) {
            StringHelper.sortWith(activity.videos, new HighlightRankComparator<Object>());
        }
        // Reversal runs even for zero or one video, where it changes nothing; after the
        // swapped-comparator sort it turns the order around once more.
        StringHelper.reverse(activity.videos);
        ((RecyclerView) activity.findViewById(R.id.recy)).setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        ((RecyclerView) activity.findViewById(R.id.recy)).setLayoutManager(gridLayoutManager);
        // The adapter gets the activity's own videos list and the application context.
        activity.adapter = new Highlights.VideoAdapter(activity.videos, activity.getApplicationContext());
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recy);
        recyclerView.setAdapter(activity.adapter);
    }
}
