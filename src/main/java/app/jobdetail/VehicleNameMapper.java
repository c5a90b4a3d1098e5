/*
 * Returns a job summary item's vehicle as its title, for the adapter's title mapping set in
 * JobDetailAdapter's constructor.
 */
package app.jobdetail;

import kotlin.jvm.internal.Intrinsics;

import app.ui.FilterableAdapter;

import welratec.trakzee.models.JobDetailSummaryItem;

public final class VehicleNameMapper implements FilterableAdapter.ItemTitleMapper<JobDetailSummaryItem> {
    VehicleNameMapper() {
    }

    @Override
    public String apply(JobDetailSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicle();
    }
}
