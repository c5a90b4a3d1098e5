package app.jobdetail;

import bd.l_2;

import app.ui.FilterableAdapter;

import welratec.trakzee.models.JobDetailSummaryItem;

/**
 * Gives the vehicle name as an item's title for the adapter's filtering.
 */
public final class VehicleNameMapper implements FilterableAdapter.ItemTitleMapper<JobDetailSummaryItem> {
    VehicleNameMapper() {
    }

    @Override
    public String apply(JobDetailSummaryItem item) {
        l_2.g(item, "item");
        return item.getVehicle();
    }
}
