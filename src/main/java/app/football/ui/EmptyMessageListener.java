package app.football.ui;

import android.view.View;
import android.widget.TextView;

import com.gartanex.live.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import d.e.c.v.s;
import d.e.c.v.t;

public final class EmptyMessageListener implements OnCompleteListener {
    public final View view;

        @Override
        public final void onComplete(Task task) {
            if (task.isSuccessful()) {
                for (s data : (t) task.getResult()) {
                    ((TextView) view.findViewById( R.id.no_match )).setText((String)data.d().get("f_empty_msg"));
                }
            }
        }

    public EmptyMessageListener(View view)
    {
        this.view=view;
    }
    }
