/*
 * Orders ValueNameData items by ascending sorting key.
 */
package welratec.trakzee.reports.schedulecommand;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.ValueNameData;

public final class SortingKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Kotlin's compareValues puts a null key first, and items that are not ValueNameData throw
        // ClassCastException.
        return ComparisonsKt.compareValues(((ValueNameData) t).getSortingKey(), ((ValueNameData) t2).getSortingKey());
    }
}
