/*
 * Orders WidgetArrangementItem elements by ascending getIndex using Kotlin compareValues, which
 * places null before non-null.
 */
package welratec.trakzee.fragment.dashboard;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.WidgetArrangementItem;

public final class WidgetIndexComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Elements that are not WidgetArrangementItem throw ClassCastException.
        return ComparisonsKt.compareValues(((WidgetArrangementItem) t).getIndex(), ((WidgetArrangementItem) t2).getIndex());
    }
}
