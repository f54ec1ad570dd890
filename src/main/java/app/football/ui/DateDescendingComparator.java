/*
 * Sorts ItemModel items in the reverse of the order StringHelper.compareValues gives their
 * getDate1 values, by passing the second item first; other element types fail the cast.
 */
package app.football.ui;

import com.gartanex.live.model.ItemModel;

import app.ui.listeners.util.StringHelper;

import java.util.Comparator;

/**
 * Compares items Corresponding to Date and time
 */
public final class DateDescendingComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t, T t1) {
        return StringHelper.compareValues(((ItemModel)t1).getDate1(),((ItemModel)t).getDate1());
    }
}
