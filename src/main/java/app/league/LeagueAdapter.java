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

import d.d.a.b;
import d.d.a.g_2;

import e.l.b.p;

import java.util.ArrayList;

/**
 * League rows with name, flag image and a click-through to the league link; it holds the caller's
 * list, not a copy.
 */
public final class LeagueAdapter extends RecyclerView.d_2 {

    public final ArrayList<leagueModel> leagues;
    public final p activity;

    public final class LeagueViewHolder extends RecyclerView.z {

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
    public void c(RecyclerView.z viewHolder, int i) {
        LeagueViewHolder l = (LeagueViewHolder) viewHolder;
        // The flag is loaded from the model's image URL into the row's ImageView, with
        // R.drawable.dummyflag given as the drawable for that request.
        l.nameText.setText(leagues.get(i).getName());
        ((g_2) b.e(activity)
                .m(leagues.get(i).getImg())
                .h(R.drawable.dummyflag)).t(l.flagImage);
        // The listener stores this adapter and the bind-time index and reads leagues at that index
        // only when clicked.
        l.card.setOnClickListener(new LeagueClickListener(this, i));

    }

    @Override
    public RecyclerView.z d(ViewGroup viewGroup, int i) {
        // The activity's inflater is used, so the activity must be set before any row is created.
        View view = LayoutInflater
                .from(activity)
                .inflate(R.layout.rcv_item_league, viewGroup, false);
        return new LeagueViewHolder(view);
    }

    public LeagueAdapter(ArrayList<leagueModel> arrayList, p activity) {
        leagues = arrayList;
        this.activity = activity;
    }

    @Override
    public int a() {
        // Row count always matches the shared list, so it must be notified or rebuilt after the
        // list changes.
        return leagues.size();
    }
}
