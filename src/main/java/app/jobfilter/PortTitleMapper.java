package app.jobfilter;

import app.ui.FilterableAdapter;

import welratec.trakzee.models.CalmeBexSummaryItem;

/**
 * Supplies the port title as the text the port adapter shows and filters on.
 */
public final class PortTitleMapper implements FilterableAdapter.ItemTitleMapper<CalmeBexSummaryItem> {
	PortTitleMapper() {
	}

	/**
	 * Applies this function to the given argument.
	 *
	 * @param item the function argument
	 * @return the function result
	 */
	@Override
	public String apply(CalmeBexSummaryItem item) {
		// Only the title is matched, never the port value.
		return item.getTemperaturePortTitle();
	}
}
