/*
 * Static wrappers that let Java code sort a list with a comparator, reverse it in place, and
 * compare two possibly null Comparable values through Kotlin's compareValues.
 */
package app.ui.listeners.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

/**
 * List helpers of the listing screens: each list is sorted with a swapped comparator, then
 * reversed in place.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        // Collections.sort is stable, so equal items keep their order, and the list must support
        // set.
        Collections.sort(list, comparator);
    }

    public static void reverse(List<?> list) {
        Collections.reverse(list);
    }

    // A null sorts before any value.
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
