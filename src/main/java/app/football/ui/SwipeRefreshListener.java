/*
 * On a pull-to-refresh gesture, asks the fragment to reload matches, then hides the spinner of the
 * pullToRefresh layout found in the given view.
 */
package app.football.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartanex.live.R;

/**
 * Swipe Refresh Listener
 */
    public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public final FootballFragment fragment;
        public final View view;
        @Override
        public void onRefresh() {
            // The spinner is hidden as soon as loadMatches returns, not when its data arrives.
            fragment.loadMatches();
            ((SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh)).setRefreshing(false);
        }

    public SwipeRefreshListener(FootballFragment fragment, View view)
    {
        this.fragment=fragment;
        this.view=view;
    }
}
