/*
 * Orders leagueModel objects by rank, in the reverse of the order StringHelper.compareValues
 * gives, because it passes the second item's rank first.
 */
package app.league;

import app.ui.listeners.util.StringHelper;

import com.gartanex.live.model.leagueModel;

import java.util.Comparator;

public final class RankComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t, T t2) {
        return StringHelper.compareValues(((leagueModel) t2).getRank(), ((leagueModel) t).getRank());
    }
}
