/*
 * Sets the msg text view of the link activity from the f_msg field of a finished Firestore query;
 * a failed query changes nothing.
 */
package app.football.ui;

import android.widget.TextView;

import com.gartanex.live.R;
import com.gartanex.live.football.FootballLinkActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Message Text Listener
 */
public final class MessageTextListener implements OnCompleteListener {
    public final FootballLinkActivity activity;
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Every result document writes the same view, so only the last document's text
            // remains; an empty result leaves the view untouched.
            for (QueryDocumentSnapshot data : (QuerySnapshot) task.getResult()) {
                    ((TextView) activity.findViewById( R.id.msg )).setText((String)data.getData().get("f_msg"));
            }
        }
    }

    public MessageTextListener(FootballLinkActivity activity)
    {
        this.activity=activity;
    }
}
