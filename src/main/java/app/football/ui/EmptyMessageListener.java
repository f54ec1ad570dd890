/*
 * Shows a message from a finished Firestore query in the no_match text view inside the view passed
 * in; a failed query changes nothing.
 */
package app.football.ui;

import android.view.View;
import android.widget.TextView;

import com.gartanex.live.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class EmptyMessageListener implements OnCompleteListener {
    public final View view;

        @Override
        public final void onComplete(Task task) {
            if (task.isSuccessful()) {
                // Each result document overwrites the same text, so the last document's
                // f_empty_msg stays; an empty result leaves the text as it was.
                for (QueryDocumentSnapshot data : (QuerySnapshot) task.getResult()) {
                    ((TextView) view.findViewById( R.id.no_match )).setText((String)data.getData().get("f_empty_msg"));
                }
            }
        }

    public EmptyMessageListener(View view)
    {
        this.view=view;
    }
    }
