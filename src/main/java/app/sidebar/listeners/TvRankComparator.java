/*
 * Orders tvModel items by rank, passing the second item's rank first to StringHelper.compareValues
 * so the sort runs opposite to that method's order.
 */
package app.sidebar.listeners;

import com.gartanex.live.model.tvModel;

import app.ui.listeners.util.StringHelper;

import java.util.Comparator;

/* Compares TV channels by rank with the arguments swapped. */
public final class TvRankComparator<T> implements Comparator<T>{
    public final int compare(T compared, T comparer) {
        return StringHelper.compareValues(((tvModel) comparer).getRank(), ((tvModel) compared).getRank());
    }
}
