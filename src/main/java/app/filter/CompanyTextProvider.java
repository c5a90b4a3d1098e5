/*
 * Maps each SpinnerItem to its spinner text for FilterableAdapter and fails fast on a null item;
 * FilterDialog3 uses it for the company list.
 */
package app.filter;

import app.ui.FilterableAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.SpinnerItem;

public final class CompanyTextProvider implements FilterableAdapter.ItemTitleMapper<SpinnerItem> {
    CompanyTextProvider() {
    }

    @Override
    public String apply(SpinnerItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getSpinnerText();
    }
}
