package app.football.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe Refresh Listener
 */
    public final class SwipeRefreshListener implements SwipeRefreshLayout.h_2 {
        public final FootballFragment adapter;
        public final View view;
        @Override
        public void onRefresh() {
            adapter.loadMore( view,true );
        }

    public SwipeRefreshListener(FootballFragment adapter, View view)
    {
        this.adapter=adapter;
        this.view=view;
    }
}
