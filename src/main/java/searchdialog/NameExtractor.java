/*
 * Supplies each DefaultItem's name as the title the adapter's ItemTitleMapper hook asks for, so
 * filtering matches names.
 */
package searchdialog;

import kotlin.jvm.internal.Intrinsics;

import app.ui.FilterableAdapter;

import welratec.trakzee.models.DefaultItem;

public final class NameExtractor implements FilterableAdapter.ItemTitleMapper<DefaultItem> {
    NameExtractor() {}

    @Override
    public String apply(DefaultItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getName();
    }
}
