package app.football.ui;

import android.widget.TextView;

import com.gartanex.live.R;
import com.gartanex.live.football.FootballLinkActivity;

import d.e.a.b.i.c;
import d.e.a.b.i.h_2;
import d.e.c.v.s;
import d.e.c.v.t;

/**
 * Message Text Listener
 */
public final class MessageTextListener implements c {
    public final FootballLinkActivity activity;
    @Override
    public final void a(h_2 task) {
        if (task.n()) {
            for (s data : (t) task.j()) {
                    ((TextView) activity.findViewById( R.id.msg )).setText((String)data.d().get("f_msg"));
            }
        }
    }

    public MessageTextListener(FootballLinkActivity activity)
    {
        this.activity=activity;
    }
}
