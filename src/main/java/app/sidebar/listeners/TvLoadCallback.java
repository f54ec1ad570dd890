package app.sidebar.listeners;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.live.R;
import com.gartanex.live.model.tvModel;

import d.e.c.v.t;

import app.ui.listeners.util.StringHelper;

import java.util.List;
import java.util.Objects;

/* Fills the TV list from Firestore updates and hides it when nothing is shown. */
public final class TvLoadCallback implements d.e.c.v.i_2 {

    public final View view;
    public final TvFragment fragment;

    public TvLoadCallback(View view, TvFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override 
    public void a(Object o, d.e.c.v.k k) {
        t snap = (t)o;
        if (k == null) {
            ((ProgressBar)view.findViewById(R.id.progressWheel)).setVisibility(8);
            this.fragment.tvItems.clear();
            for (d.e.c.v.s doc : snap) {
                Object object = doc.e(tvModel.class);
                tvModel pojoModel = (tvModel) object;
                if (Objects.equals(doc.d().get("show"), "true")) {
                    this.fragment.tvItems.add(pojoModel);
                }
            }
            if (this.fragment.tvItems.size() != 0) {
                ((RecyclerView)this.view.findViewById(R.id.recy)).setVisibility(0);
                List tvModels = this.fragment.tvItems;
                if (tvModels.size() > 1) {
                    StringHelper.sortWith(tvModels, new TvRankComparator<Object>());
                }
                StringHelper.reverse(this.fragment.tvItems);
                ((RecyclerView)this.view.findViewById(R.id.recy)).setHasFixedSize(true);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getContext(), 2);
                ((RecyclerView)this.view.findViewById(R.id.recy)).setLayoutManager(gridLayoutManager);
                TvFragment tvFragment = fragment;
                TvFragment.TvAdapter adapter = new TvFragment.TvAdapter(tvFragment.tvItems, tvFragment.getActivity());
                tvFragment.adapter = adapter;
                RecyclerView recyclerView = (RecyclerView)this.view.findViewById(R.id.recy);
                recyclerView.setAdapter(this.fragment.adapter);
                return;
            }
            ((RecyclerView)this.view.findViewById(R.id.recy)).setVisibility(8);
        } else {
            Log.e("TAG", "Listen failed!", k);
        }
    }
}
