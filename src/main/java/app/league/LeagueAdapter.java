/*
 * Shows each leagueModel as a card with its name and a flag image loaded by Glide, with dummyflag
 * shown while the image loads. Tapping a card hands this adapter and the row position to
 * LeagueClickListener, which opens that league's link. The adapter keeps the caller's list, which
 * LeagueQueryListener fills before creating it.
 */
package app.league;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.live.R;
import com.gartanex.live.model.leagueModel;

import com.bumptech.glide.Glide;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class LeagueAdapter extends RecyclerView.Adapter {

    public final ArrayList<leagueModel> leagues;
    public final FragmentActivity activity;

    /**
     * Looks up the name, card and flag views once per inflated row, so binding does not search the
     * layout again.
     */
    public final class LeagueViewHolder extends RecyclerView.ViewHolder {

        public ImageView flagImage;
        public TextView nameText;
        public CardView card;

        public LeagueViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            card = view.findViewById(R.id.card1);
            flagImage = view.findViewById(R.id.img);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LeagueViewHolder holder = (LeagueViewHolder) viewHolder;
        holder.nameText.setText(leagues.get(position).getName());
        // Glide is tied to the activity's lifecycle, and into() replaces any earlier request on
        // this recycled ImageView, so a row does not keep the flag of its previous league.
        Glide.with(activity)
                .load(leagues.get(position).getImg())
                .placeholder(R.drawable.dummyflag).into(holder.flagImage);
        // The listener keeps this adapter and the position, and looks the league up only at tap
        // time.
        holder.card.setOnClickListener(new LeagueClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(activity)
                .inflate(R.layout.rcv_item_league, viewGroup, false);
        return new LeagueViewHolder(view);
    }

    public LeagueAdapter(ArrayList<leagueModel> arrayList, FragmentActivity activity) {
        // Stored as given, so this adapter and LeagueQueryListener share one list.
        leagues = arrayList;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }
}
