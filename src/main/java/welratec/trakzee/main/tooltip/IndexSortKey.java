package welratec.trakzee.main.tooltip;

import ad.Function1;

import bd.Intrinsics;
import bd.Lambda;

import welratec.trakzee.models.TooltipWidgetRightsItem;

final class IndexSortKey extends Lambda<Comparable<?>> implements Function1<TooltipWidgetRightsItem, Comparable<?>> {
    public static final IndexSortKey INSTANCE = new IndexSortKey();

    IndexSortKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(TooltipWidgetRightsItem it) {
        Intrinsics.g(it, "it");
        // Secondary key: among items with the same checked state, lower index comes first.
        return it.getIndex();
    }
}
