/*
 * Supplies each FilterOption's name as its title for a filterable adapter.
 */
package app.filter;

import app.model.FilterOption;

import app.ui.FilterableAdapter;

public final class ItemNameMapper implements FilterableAdapter.ItemTitleMapper<FilterOption> {
    ItemNameMapper() {}

    @Override
    public String apply(FilterOption item) {
        return item.getName();
    }
}
