/*
 * Sort key that maps a rights item to the negation of its checked flag.
 */
package welratec.trakzee.main.tooltip;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import welratec.trakzee.models.TooltipWidgetRightsItem;

final class CheckedSortKey extends Lambda<Comparable<?>> implements Function1<TooltipWidgetRightsItem, Comparable<?>> {
    public static final CheckedSortKey INSTANCE = new CheckedSortKey();

    CheckedSortKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(TooltipWidgetRightsItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A checked item yields false, and false compares lower than true, so checked items sort
        // ahead in ascending order.
        return !it.isCheck();
    }
}
