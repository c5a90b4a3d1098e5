/*
 * Maps each SpinnerItem to its spinner text for FilterableAdapter and fails fast on a null item;
 * FilterDialog3 uses it for the admin list.
 */
package app.filter;

import app.ui.FilterableAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.SpinnerItem;

public final class AdminTextProvider implements FilterableAdapter.ItemTitleMapper<SpinnerItem> {
    AdminTextProvider() {
    }

    @Override
    public String apply(SpinnerItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getSpinnerText();
    }
}
