/*
 * Orders leagueModel items by rank, passing the second item's rank first to
 * StringHelper.compareValues so the sort runs opposite to that method's order.
 */
package app.sidebar.listeners;

import com.gartanex.live.model.leagueModel;

import app.ui.listeners.util.StringHelper;

import java.util.Comparator;

/* Compares leagues by rank with the arguments swapped. */
public final class LeagueRankComparator<T> implements Comparator<T> {
    public final int compare(T t, T t2) {
        return StringHelper.compareValues(((leagueModel) t2).getRank(), ((leagueModel) t).getRank());
    }
}
