/*
 * Firestore snapshot listener for the TV fragment. It rebuilds the fragment's tvItems from each
 * delivery, keeping documents whose "show" is the string "true". It then shows the recy list as a
 * two-column grid with a new TvAdapter, or hides the list when nothing passed. Views are looked up
 * through the root it was built with, tying each callback to one inflated layout.
 */
package app.sidebar.listeners;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.live.R;
import com.gartanex.live.model.tvModel;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.ui.listeners.util.StringHelper;

import java.util.Objects;

/* Fills the TV list from Firestore updates and hides it when nothing is shown. */
public final class TvLoadCallback implements EventListener<QuerySnapshot> {

    /**
     * Root view from TvFragment.onCreateView; every findViewById here searches only under it.
     */
    public final View view;
    public final TvFragment fragment;

    public TvLoadCallback(View view, TvFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override 
    public void onEvent(QuerySnapshot snap, FirebaseFirestoreException error) {
        if (error == null) {
            ((ProgressBar)view.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
            // Each snapshot holds the whole query result, so clearing first keeps channels from
            // being listed twice.
            this.fragment.tvItems.clear();
            for (QueryDocumentSnapshot doc : snap) {
                tvModel pojoModel = doc.toObject(tvModel.class);
                // Only a "show" field equal to the string "true" passes; a boolean true or a
                // missing field leaves the channel out.
                if (Objects.equals(doc.getData().get("show"), "true")) {
                    this.fragment.tvItems.add(pojoModel);
                }
            }
            // With at least one shown channel the list is made visible again, since an earlier
            // empty snapshot may have hidden it.
            if (this.fragment.tvItems.size() != 0) {
                ((RecyclerView)this.view.findViewById(R.id.recy)).setVisibility(View.VISIBLE);
                if (this.fragment.tvItems.size() > 1) {
                    StringHelper.sortWith(this.fragment.tvItems, new TvRankComparator<Object>());
                }
                // Runs after the swapped-comparator sort and turns the order around once more;
                // with one item it changes nothing.
                StringHelper.reverse(this.fragment.tvItems);
                ((RecyclerView)this.view.findViewById(R.id.recy)).setHasFixedSize(true);
                // Span count 2 lays the channels out two per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getContext(), 2);
                ((RecyclerView)this.view.findViewById(R.id.recy)).setLayoutManager(gridLayoutManager);
                // The adapter gets the fragment's own tvItems list, the same object that the next
                // snapshot clears.
                fragment.adapter = new TvFragment.TvAdapter(fragment.tvItems, fragment.getActivity());
                RecyclerView recyclerView = (RecyclerView)this.view.findViewById(R.id.recy);
                recyclerView.setAdapter(this.fragment.adapter);
                // Returning skips the hide step below, which is reached only when no channel
                // passed the filter.
                return;
            }
            ((RecyclerView)this.view.findViewById(R.id.recy)).setVisibility(View.GONE);
        } else {
            // On error the list, adapter and progress wheel stay as they were.
            Log.e("TAG", "Listen failed!", error);
        }
    }
}
