package app.football.ui;

import com.gartanex.live.model.linkModel;

import app.ui.listeners.util.StringHelper;

import java.util.Comparator;

/**
 * The arguments are swapped, so names sort in the reverse of compareNames order.
 */
public final class LinkComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return StringHelper.compareNames(((linkModel) b).getName(), ((linkModel) a).getName());
    }
}
