/*
 * Orders ytModel items by rank: compare passes the second item's rank first to
 * StringHelper.compareValues, so sorting with it gives the opposite of that method's order.
 */
package app.sidebar.listeners;

import com.gartanex.live.model.ytModel;

import app.ui.listeners.util.StringHelper;

import java.util.Comparator;

/* Compares highlights by rank with the arguments swapped. */
public final class HighlightRankComparator<T> implements Comparator<T> {

    public final int compare(T t, T t2) {
        return StringHelper.compareValues(((ytModel) t2).getRank(), ((ytModel) t).getRank());
    }
}
