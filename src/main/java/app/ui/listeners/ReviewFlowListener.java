package app.ui.listeners;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.gartanex.live.HomeActivity;

import d.e.a.b.b.q.e_2;
import d.e.a.b.i.c;
import d.e.a.b.i.e0;
import d.e.a.b.i.h_2;
import d.e.a.b.i.i_2;
import d.e.a.b.i.j_2;

/**
 * InApp Review Listener
 */
public final class ReviewFlowListener implements c{
    public final HomeActivity activity;

    @Override
    public final void a(h_2 task) {
        if (task.n()) { // if no error occurs
            d.e.a.d.a.a.b reviewInfo = (d.e.a.d.a.a.b) task.j();
            final d.e.a.d.a.a.h_2 reviewManager = activity.reviewManager;
            h.j.b.c.c(reviewManager);
            final h_2 flow; // flow to launch the task
            if (reviewInfo.b()) {
                // Nothing to launch, the flow is complete at once.
                flow = e_2.e(null);
            } else {
                // We need to launch the review flow.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra(
                        "confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags",
                        activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                final i_2 taskSource = new i_2<>();
                intent.putExtra("result_receiver",
                        new d.e.a.d.a.a.g_2(reviewManager.b, taskSource));
                activity.startActivity(intent);
                flow = taskSource.a;
            }
            ((e0) flow).b(j_2.a, NoOpTaskListener.instance);
        }
    }

    public ReviewFlowListener(HomeActivity activity)
    {
        this.activity=activity;
    }
}
