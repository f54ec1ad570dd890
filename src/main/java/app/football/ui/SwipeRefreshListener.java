package app.football.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartanex.live.R;

/**
 * Swipe Refresh Listener
 */
    public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public final FootballFragment adapter;
        public final View view;
        @Override
        public void onRefresh() {
            adapter.loadMatches();
            ((SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh)).setRefreshing(false);
        }

    public SwipeRefreshListener(FootballFragment adapter, View view)
    {
        this.adapter=adapter;
        this.view=view;
    }
}
