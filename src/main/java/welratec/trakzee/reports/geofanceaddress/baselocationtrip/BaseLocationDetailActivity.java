/*
 * Names its row key and asks BaseLocationTripItem for its column titles; the rest comes from
 * ReportRowActivity.
 */
package welratec.trakzee.reports.geofanceaddress.baselocationtrip;

import app.ui.ReportRowActivity;

import java.util.List;

import welratec.trakzee.models.BaseLocationTripItem;

import za.TitleItem;

/**
 * A vehicle's base location trips, opened from the base location trip summary with its row and
 * range.
 */
public final class BaseLocationDetailActivity extends ReportRowActivity {
    @Override
    protected String getRowKey() {
        return "baseLocationSummeryData";
    }

    @Override
    protected List<TitleItem> getTitleItems() {
        // The titles come from BaseLocationTripItem, with null as the second argument.
        return BaseLocationTripItem.Companion.getTitleItems(this, null);
    }
}
