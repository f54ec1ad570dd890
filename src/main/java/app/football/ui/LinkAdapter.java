/*
 * Fills a RecyclerView with one card per linkModel, showing the link's name and a "Not Available"
 * note for links whose show value is not the string "true". onCreateViewHolder inflates
 * rcv_item_link, and LinkViewHolder looks up its three views once. onBindViewHolder fills those
 * views and wires the card's tap, through ListItemClickListener, to the LinkClickListener given at
 * construction.
 */
package app.football.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.live.R;
import com.gartanex.live.football.FootballLinkActivity;
import com.gartanex.live.model.linkModel;

import java.util.ArrayList;
import java.util.Objects;

public final class LinkAdapter extends RecyclerView.Adapter {

    /**
     * The caller's own list is kept, not a copy, and is read live by binding and getItemCount, so
     * changes to it must be followed by a notify call on this adapter.
     */
    public final ArrayList<linkModel> links;
    public final FootballLinkActivity activity;
    public final LinkClickListener listener;

    /**
     * Implemented by the host screen to handle a tapped row.
     */
    public interface LinkClickListener {

        void onItemClick(int position, View view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a LinkViewHolder.
        LinkViewHolder holder = (LinkViewHolder) viewHolder;
        // A fresh click listener is made on every bind so that it carries this row's current
        // position.
        holder.card.setOnClickListener(new ListItemClickListener(listener, position));

        holder.linkText.setText(links.get(position).getName());
        // Only the exact string "true" counts as shown; null or any other value, even Boolean
        // true, gets "Not Available". A shown link clears what a recycled row held.
        if(!Objects.equals(links.get(position).getShow(),"true")){
            holder.notLinkText.setText("Not Available");
        } else {
            holder.notLinkText.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The activity's inflater is used, and attachToRoot is false because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_link, viewGroup, false);
        return new LinkViewHolder(view);
    }

    public LinkAdapter(ArrayList<linkModel> links, FootballLinkActivity activity,
                       String lineupUrl, LinkClickListener listener) {
        this.links = links;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    public final class LinkViewHolder extends RecyclerView.ViewHolder {

        public TextView linkText;
        public CardView card;
        public TextView notLinkText;

        public LinkViewHolder(View view) {
            super(view);

            linkText = view.findViewById(R.id.link);
            card = view.findViewById(R.id.card1);
            notLinkText = view.findViewById(R.id.not_link);
        }
    }
}
