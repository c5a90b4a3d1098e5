/*
 * Lists the jobs of one driver, opened from a driver job summary row. readIntentExtras puts the
 * driver name into the vehicle-number slot and the summary pid into the vehicle id, so the
 * subtitle and header show the driver name. Unlike the other detail screens, no date range is read
 * from the intent. The table uses DriverJobDetailAdapter with this activity as its click listener,
 * and a tapped row opens TodayJobStatusDetailActivity carrying that row.
 */
package welratec.trakzee.reports.driverjob;

import adapter.DriverJobDetailAdapter;

import base.BaseReportActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import table.ReportTableAdapter;

import za.TitleItem;

import welratec.trakzee.models.DriverJobDetailItem;
import welratec.trakzee.models.DriverJobSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity;

public final class DriverJobDetailActivity extends BaseReportActivity<DriverJobDetailItem> implements DriverJobDetailAdapter.ItemClickListener {
    @Override
    public String getPermissionId() {
        return "2969";
    }

    @Override
    public String getReportId() {
        return "2970";
    }


    @Override
    public String getReportKey() {
        return "driver_job_detail";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.job_name);
        return string;
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.driver_job_detail);
        return string;
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public java.util.ArrayList<TitleItem> getTitleItems(List<Header> headerResponses) {
        DriverJobDetailItem.Companion companion = DriverJobDetailItem.Companion;
        DriverJobDetailActivity driverjobdetailactivity = this;
        List<Header> list = (List<Header>)  headerResponses;
        return companion.getTitleItems(driverjobdetailactivity, list);
    }

    @Override
    public void readIntentExtras() {
        Serializable serializableExtra = getIntent().getSerializableExtra("driverSummaryData");
        // Without the extra, the vehicle number and id keep their base values.
        if (serializableExtra != null) {
            DriverJobSummaryItem item = (DriverJobSummaryItem) serializableExtra;
            // The driver name is stored through the vehicle-number setter, which is how
            // getSubtitle and getHeaderTitle come to show it.
            setVehicleNumber(item.getDriver());
            setVehicleId(item.getPid());
        }
    }

    @Override
    public void loadData() {
        getPresenter().getDriverJobDetail(getReportRequest());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(Integer.valueOf(R.layout.lay_stoppage_detail_card_shimmer_item), 4);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish().
        finish();
    }

    @Override
    public void onItemClick(DriverJobDetailItem listItem) {
        // The whole row is handed on under the key overviewScreenIntentData, on an intent built by
        // the base getChildIntent.
        startActivity(getChildIntent(TodayJobStatusDetailActivity.class).putExtra("overviewScreenIntentData", listItem));
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        // Passing this as the ItemClickListener routes table row taps back to this activity.
        return new DriverJobDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public Void createCardAdapter() {
        // No card adapter is provided for this report.
        return null;
    }
}
