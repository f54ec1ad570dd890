package app.football.ui;

import com.gartanex.live.model.linkModel;

import app.ui.listeners.util.StringHelper;

import java.util.Comparator;

/**
 * The arguments are swapped, so names sort in the reverse of compareValues order.
 */
public final class LinkComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return StringHelper.compareValues(((linkModel) b).getName(), ((linkModel) a).getName());
    }
}
