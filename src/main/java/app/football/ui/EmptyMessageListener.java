package app.football.ui;

import android.view.View;
import android.widget.TextView;

import com.gartanex.live.R;

import d.e.a.b.i.c;
import d.e.a.b.i.h_2;
import d.e.c.v.s;
import d.e.c.v.t;

public final class EmptyMessageListener implements c {
    public final View view;

        @Override
        public final void a(h_2 task) {
            if (task.n()) {
                for (s data : (t) task.j()) {
                    ((TextView) view.findViewById( R.id.no_match )).setText((String)data.d().get("f_empty_msg"));
                }
            }
        }

    public EmptyMessageListener(View view)
    {
        this.view=view;
    }
    }
