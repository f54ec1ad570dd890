package app.football.ui;

import android.view.View;

/**
 * Item OnClick Listener
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final ListItemAdapter.ListItemClickCallback listener;
    public final int position;
    @Override
    public final void onClick(View v) {
        listener.onItemClick( position, v );
    }
    public ListItemClickListener(ListItemAdapter.ListItemClickCallback listener, int position)
    {
        this.listener=listener;
        this.position=position;
    }

}
