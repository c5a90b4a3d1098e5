/*
 * Ranks two reminder items by the number their status gets from the given map. Each status is
 * lower-cased first, so "Overdue" and "OVERDUE" both find the key "overdue". The two ranks are
 * compared with compareValues.
 */
package app.report.reminder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.MelnoRaItem;

/* Orders reminder status items by the rank mapped to their lower-cased status. */
public final class StatusOrderComparator<T> implements Comparator {
    final Map statusOrder;

    public StatusOrderComparator(Map map) {
        this.statusOrder = map;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        MelnoRaItem item = (MelnoRaItem) obj;
        Map<String, Integer> map = this.statusOrder;
        String batteryStatus = item.getStatus();
        // Locale.ROOT keeps lower-casing free of locale rules, such as the Turkish dotless i.
        Locale locale = Locale.ROOT;
        String lowerCase = batteryStatus.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        // A status missing from the map gets a null rank. compareValues puts null before any
        // number, so such items sort ahead of rank 1, and two unknown statuses compare equal.
        Comparable<?> comparable = (Comparable) map.get(lowerCase);
        MelnoRaItem otherItem = (MelnoRaItem) obj2;
        Map<String, Integer> map2 = this.statusOrder;
        String lowerCase2 = otherItem.getStatus().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        return ComparisonsKt.compareValues((Comparable) comparable, (Comparable) map2.get(lowerCase2));
    }
}
