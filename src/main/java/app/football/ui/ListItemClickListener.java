/*
 * Forwards a view click, with the list position fixed at construction, to a
 * LinkAdapter.LinkClickListener, so each bound row needs its own instance.
 */
package app.football.ui;

import android.view.View;

/**
 * Item OnClick Listener
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final LinkAdapter.LinkClickListener listener;
    public final int position;
    @Override
    public final void onClick(View v) {
        listener.onItemClick( position, v );
    }
    public ListItemClickListener(LinkAdapter.LinkClickListener listener, int position)
    {
        this.listener=listener;
        this.position=position;
    }

}
