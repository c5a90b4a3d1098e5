/*
 * Secondary sort key that returns an item's stored index. Used after the checked key, it orders
 * items with the same checked state by index.
 */
package welratec.trakzee.main.tooltip;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import welratec.trakzee.models.TooltipWidgetRightsItem;

final class IndexSortKey extends Lambda<Comparable<?>> implements Function1<TooltipWidgetRightsItem, Comparable<?>> {
    public static final IndexSortKey INSTANCE = new IndexSortKey();

    IndexSortKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(TooltipWidgetRightsItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getIndex();
    }
}
