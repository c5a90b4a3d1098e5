/*
 * Sorts WidgetArrangementItem elements in ascending getIndex order through Kotlin compareValues,
 * where null sorts first.
 */
package welratec.trakzee.fragment.dashboard;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.WidgetArrangementItem;

public final class WidgetIndexComparator2<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Any element that is not a WidgetArrangementItem makes the cast throw ClassCastException.
        return ComparisonsKt.compareValues(((WidgetArrangementItem) t).getIndex(), ((WidgetArrangementItem) t2).getIndex());
    }
}
