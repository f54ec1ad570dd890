/*
 * Ties a list position fixed at construction to a view click, forwarding that position and the
 * clicked view to a MatchAdapter.OnItemClickListener such as the card listener.
 */
package app.football.ui;

import android.view.View;

    /**
     *  Item OnClick Listener
     */
    public final class ItemClickListener implements View.OnClickListener {
        public final MatchAdapter.OnItemClickListener listener;
        public final int position;
        @Override
        public final void onClick(View v) {
            listener.onItemClick( position, v );
        }

    public ItemClickListener(MatchAdapter.OnItemClickListener listener, int position)
    {
        this.listener=listener;
        this.position=position;
    }

    }
