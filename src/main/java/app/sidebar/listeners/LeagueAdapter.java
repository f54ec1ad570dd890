/*
 * RecyclerView adapter that shows each leagueModel in items as a card with its name and image.
 * Each bound card gets a WebLinkClickListener holding this adapter and the bound position. That
 * listener reads items again at click time to open the league's link in WebActivity. So items must
 * still hold that position when the card is tapped.
 */
package app.sidebar.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.live.R;
import com.gartanex.live.model.leagueModel;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/* Adapter for the league list. */
public final class LeagueAdapter extends RecyclerView.Adapter {

    public final FragmentActivity activity;
    /**
     * This is the very list the caller passes in. LeagueSnapshotListener passes the activity's
     * leagues list, which it clears and refills on each snapshot.
     */
    public final ArrayList<leagueModel> items;

    /**
     * Holds the name, card and image views, looked up once when a row is inflated so binding does
     * no further lookups.
     */
    public final class LeagueViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public CardView cardView;
        public ImageView imageView;

        public LeagueViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.cardView = (CardView) view.findViewById(R.id.card1);
            this.imageView = (ImageView) view.findViewById(R.id.img);
        }
    }

    public int getItemCount() {
        return this.items.size();
    }

    public LeagueAdapter(ArrayList<leagueModel> list, FragmentActivity activity) {
        this.items = list;
        this.activity = activity;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.rcv_item_league, viewGroup, false);
        return new LeagueViewHolder(inflate);
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LeagueViewHolder leagueViewHolder = (LeagueViewHolder) viewHolder;
        leagueViewHolder.nameView.setText(this.items.get(position).getName());
        // Glide shows the dummyflag drawable until the league image has loaded.
        Glide.with(this.activity).load(this.items.get(position).getImg()).placeholder(R.drawable.dummyflag).into(leagueViewHolder.imageView);
        // A new listener per bind captures this position, so a recycled card always opens the
        // league it now shows.
        leagueViewHolder.cardView.setOnClickListener(new WebLinkClickListener(this, position));
    }
}
