/*
 * Fragment that lists TV channels from the Firestore "TV" collection. onCreateView inflates the
 * layout and registers a TvLoadCallback bound to the new view and this fragment. That callback
 * fills tvItems and builds the TvAdapter, and each card's tap goes to ShareOrPlayClickListener.
 * The registration kept in a field is removed in onDestroyView, so the listener is registered once
 * per created view.
 */
package app.sidebar.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.gartanex.live.R;
import com.gartanex.live.model.tvModel;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/* Fragment listing the TV channels from Firestore. */
public final class TvFragment extends Fragment {
    /**
     * Assigned by TvLoadCallback, not here; stays null until a snapshot with at least one shown
     * channel arrives.
     */
    public TvAdapter adapter;
    public FirebaseFirestore firestore;
    /**
     * onDestroyView calls remove on this, so it depends on onCreateView having stored a
     * registration first.
     */
    public ListenerRegistration registration;
    /**
     * Shared with TvLoadCallback, which clears and refills it and hands this same list to each new
     * TvAdapter.
     */
    public ArrayList<tvModel> tvItems = new ArrayList<>();

    /**
     * Static nested adapter, so it keeps no hidden reference to the fragment; it works only from
     * the list and activity passed in.
     */
    public static final class TvAdapter extends RecyclerView.Adapter {
        public final FragmentActivity context;
        /**
         * The list object passed in; ShareOrPlayClickListener reads it again at click time by
         * position.
         */
        public final ArrayList<tvModel> items;

        /**
         * Holds the card, name and title views, looked up once when a row is inflated.
         */
        public final class TvViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public CardView cardView;
            public TextView nameView;

            public TvViewHolder(View view) {
                super(view);
                this.cardView = (CardView)view.findViewById(R.id.card1);
                this.nameView = (TextView)view.findViewById(R.id.name);
                this.titleView = (TextView)view.findViewById(R.id.title);
            }
        }

        public int getItemCount() {
            return this.items.size();
        }

        public TvAdapter(ArrayList<tvModel> list, FragmentActivity context) {
            this.items = list;
            this.context = context;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.rcv_item_tv, viewGroup, false);
            return new TvViewHolder(inflate);
        }

        @Override 
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TvViewHolder tvViewHolder = (TvViewHolder)viewHolder;
            tvViewHolder.nameView.setText(this.items.get(position).getName());
            tvViewHolder.titleView.setText(this.items.get(position).getTitle());
            // A new listener per bind captures this position, so a recycled card acts on the
            // channel it now shows.
            tvViewHolder.cardView.setOnClickListener(new ShareOrPlayClickListener(this, position));
        }
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragment_cricket, viewGroup, false);
        this.firestore = FirebaseFirestore.getInstance();
        // The callback is given the inflated root so it finds the progress wheel and list in this
        // view, not through the fragment.
        this.registration = this.firestore.collection("TV").addSnapshotListener(new TvLoadCallback(inflate, this));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops snapshot delivery to the destroyed view; onCreateView registers again with the next
        // view.
        this.registration.remove();
    }

}
