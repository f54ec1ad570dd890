package app.sidebar.listeners;

import com.gartanex.live.sidebar.Highlights;

/* Failure listener that ignores the error. */
public final class IgnoringFailureListener implements d.e.a.b.i.d_2 {
    public static final IgnoringFailureListener INSTANCE =
             new IgnoringFailureListener();
    @Override
    public final void c(Exception e) {
        int zero = Highlights.ZERO;
        h.j.b.c.e(e, "exception");
    }
}
