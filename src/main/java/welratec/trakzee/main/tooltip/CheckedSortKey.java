package welratec.trakzee.main.tooltip;

import ad.Function1;

import bd.Intrinsics;
import bd.Lambda;

import welratec.trakzee.models.TooltipWidgetRightsItem;

final class CheckedSortKey extends Lambda<Comparable<?>> implements Function1<TooltipWidgetRightsItem, Comparable<?>> {
    public static final CheckedSortKey INSTANCE = new CheckedSortKey();

    CheckedSortKey() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(TooltipWidgetRightsItem it) {
        Intrinsics.g(it, "it");
        // Inverted because false sorts before true, so checked items come first.
        return !it.isCheck();
    }
}
