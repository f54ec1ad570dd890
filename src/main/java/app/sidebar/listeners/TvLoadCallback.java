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
            h.j.b.c.c(snap);
            for (d.e.c.v.s doc : snap) {
                Object object = doc.e(tvModel.class);
                h.j.b.c.d(object,"doc.toObject(tvModel::class.java)");
                tvModel pojoModel = (tvModel) object;
                if (h.j.b.c.a(doc.d().get("show"), "true")) {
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
                h.j.b.c.e(adapter, "<set-?>");
                tvFragment.adapter = adapter;
                RecyclerView recyclerView = (RecyclerView)this.view.findViewById(R.id.recy);
                TvFragment.TvAdapter adapter2 = this.fragment.adapter;
                if (adapter2 != null) {
                    recyclerView.setAdapter(adapter2);
                    return;
                }
                h.j.b.c.k("adapter");
                throw null;
            }
            ((RecyclerView)this.view.findViewById(R.id.recy)).setVisibility(8);
        } else {
            Log.e("TAG", "Listen failed!", k);
        }
    }
}
