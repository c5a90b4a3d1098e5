/*
 * Shows the checkpoint status rows of one job through BaseReportActivity and a
 * TodayJobStatusTableAdapter that reports detail taps back to this activity. readIntentExtras
 * accepts one of three summary types under a single key and takes an entity id and a display name
 * from it. loadData then requests the detail by that entity id alone. onItemClick and the
 * adapter's DetailListener callback both end in onDetailItemClick, which opens
 * TodayStatusMapActivity. The header title is the checkpoint-status string, while the subtitle is
 * the name taken from the extra.
 */
package welratec.trakzee.reports.todaysjobstatus;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.models.DriverJobDetailItem;
import welratec.trakzee.models.MiteToDetailItem;
import welratec.trakzee.models.TodayJobStatusDetailItem;
import welratec.trakzee.models.RaldeViaSummaryItem;

import ug.TodayJobStatusTableAdapter;

import reportmodel.ReportItem;

import za.TitleItem;

import base.BaseReportActivity;

public final class TodayJobStatusDetailActivity extends BaseReportActivity<TodayJobStatusDetailItem> implements TodayJobStatusTableAdapter.DetailListener {
    @Override
    public String getReportTitle() {
        String string = getString(R.string.check_points_status);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.check_points_status)");
        return string;
    }

    @Override
    public String getHeaderTitle() {
        String string = getString(R.string.check_points_status);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.check_points_status)");
        return string;
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public void onDetailItemClick(TodayJobStatusDetailItem todayJobStatusDetailItem) {
        Intrinsics.checkNotNullParameter(todayJobStatusDetailItem, "item");
        // vehicleId is never set by readIntentExtras here, so that extra carries whatever the base
        // class holds; vehicleNo is the name chosen in readIntentExtras.
        startActivity(new Intent(this, TodayStatusMapActivity.class).putExtra("todayJobDetailData", todayJobStatusDetailItem).putExtra("vehicleId", getVehicleId()).putExtra("vehicleNo", getVehicleNumber()));
    }

    @Override
    public void readIntentExtras() {
        String vehicle;
        Serializable serializableExtra = getIntent().getSerializableExtra("overviewScreenIntentData");
        // With no extra, nothing is set, and the entity id that loadData sends stays as the base
        // class holds it.
        if (serializableExtra != null) {
            if (serializableExtra instanceof RaldeViaSummaryItem) {
                RaldeViaSummaryItem raldeViaSummaryItem = (RaldeViaSummaryItem) serializableExtra;
                setEntityId(raldeViaSummaryItem.getPId());
                // Each type gives its getPId as the entity id. RaldeViaSummaryItem supplies
                // getVehicle for the displayed name and the other two supply getJobName, so the
                // stored "vehicle number" may be a job name.
                vehicle = raldeViaSummaryItem.getVehicle();
            } else if (serializableExtra instanceof MiteToDetailItem) {
                MiteToDetailItem miteToDetailItem = (MiteToDetailItem) serializableExtra;
                setEntityId(miteToDetailItem.getPId());
                vehicle = miteToDetailItem.getJobName();
            } else if (serializableExtra instanceof DriverJobDetailItem) {
                DriverJobDetailItem driverJobDetailItem = (DriverJobDetailItem) serializableExtra;
                setEntityId(driverJobDetailItem.getPId());
                vehicle = driverJobDetailItem.getJobName();
            } else {
                // Any other Serializable type returns here, before setVehicleNumber, so neither
                // the entity id nor the name is changed.
                return;
            }
            setVehicleNumber(vehicle);
        }
    }

    /**
     * Passes this activity as the adapter's DetailListener so that detail taps come back to
     * onDetailItemClick.
     */
    public TodayJobStatusTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new TodayJobStatusTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.check_points);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.check_points)");
        return string;
    }

    @Override
    public String getReportKey() {
        return "today's_job_detail";
    }

    @Override
    public Void createCardAdapter() {
        return null;
    }

    public void onDetailSelected(TodayJobStatusDetailItem todayJobStatusDetailItem) {
        // A null item is ignored rather than opening the map.
        if (todayJobStatusDetailItem != null) {
            onDetailItemClick(todayJobStatusDetailItem);
        }
    }

    @Override
    public void loadData() {
        // No dates, vehicle or request option are sent; the entity id alone selects the data.
        getPresenter().requestTodayJobDetail(getEntityId());
    }

    @Override
    public String getReportId() {
        return "2956";
    }

    @Override
    public void onBackPressed() {
        // Only finish() runs; super.onBackPressed is not called.
        finish();
    }

    @Override
    public String getPermissionId() {
        return "2971";
    }

    @Override
    public void onItemClick(TodayJobStatusDetailItem reportItem) {
        // Routing through onDetailSelected applies its null check to base-table taps as well.
        onDetailSelected((TodayJobStatusDetailItem) reportItem);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(Integer.valueOf(R.layout.lay_stoppage_detail_card_shimmer_item), 4);
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return TodayJobStatusDetailItem.Companion.getTitleItems(this, headers);
    }
}
