/*
 * Compares WidgetArrangementItem elements by getIndex, lowest first, via Kotlin compareValues,
 * which ranks null below any value.
 */
package welratec.trakzee.fragment.dashboard;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.WidgetArrangementItem;

public final class WidgetIndexComparator3<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Casting fails with ClassCastException for elements of another type.
        return ComparisonsKt.compareValues(((WidgetArrangementItem) t).getIndex(), ((WidgetArrangementItem) t2).getIndex());
    }
}
