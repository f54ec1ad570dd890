package app.ui.listeners;

import d.e.a.b.i.c;
import d.e.a.b.i.h_2;

/**
 *InApp Review.Do-Nothing Listener
 */
public final class NoOpTaskListener implements c{
    public static final NoOpTaskListener instance= new NoOpTaskListener();

    @Override
    public final void a(h_2 task1) {
        // Nothing to do once the review flow has finished
    }
}
