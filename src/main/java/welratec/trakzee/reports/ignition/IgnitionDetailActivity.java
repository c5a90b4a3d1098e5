/*
 * Configures the ignition detail report for a single vehicle within BaseReportActivity. The
 * vehicle and date range come from an ignition summary row passed in the intent. Rows are loaded
 * through the presenter and shown in a TemperatureRequest table adapter, which calls back into
 * this activity as its detail click listener. Both a map tap from the table and a plain row click
 * open IgnitionDetailMapActivity. The map's time window is taken from the chosen row, not from the
 * report's date range.
 */
package welratec.trakzee.reports.ignition;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import panels.TooltipPanelController;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.IgnitionDetailItem;
import welratec.trakzee.models.IgnitionSummaryItem;

import adapters.TemperatureRequest;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

/**
 * This class implements OnDetailClickListener because createTableAdapter passes this activity to
 * TemperatureRequest, and the table's map taps then arrive in onShowMap.
 */
public final class IgnitionDetailActivity extends BaseReportActivity<IgnitionDetailItem> implements TemperatureRequest.OnDetailClickListener {
    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportId() {
        return "1428";
    }

    @Override
    public String getReportKey() {
        return "ignition_detail";
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.ignition_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ignition_detail)");
        return string;
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public ReportTableAdapter<IgnitionDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Instead of a plain ReportTableAdapter, the table is a TemperatureRequest wired back to
        // this activity.
        return new TemperatureRequest(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return IgnitionDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public void onShowMap(IgnitionDetailItem ignitionDetailItem) {
        // This throws if the row is null, and the exception names the parameter as item.
        Intrinsics.checkNotNullParameter(ignitionDetailItem, "item");
        // The from and to extras are the row's own start and reach times. For example, a row
        // covering 10:00 to 10:20 opens the map limited to those twenty minutes.
        startActivity(new Intent(this, IgnitionDetailMapActivity.class).putExtra("ignitionDetailData", ignitionDetailItem).putExtra("vehicleId", getVehicleId()).putExtra("vehicleNo", getVehicleNumber()).putExtra("from", ignitionDetailItem.getStartMillis()).putExtra("to", ignitionDetailItem.getReachMillis()));
    }

    @Override
    public void onItemClick(IgnitionDetailItem item) {
        // This sends the same extras as onShowMap but accepts a null item. In that case the row,
        // from and to extras are stored as null instead of numbers, rather than calling methods on
        // null.
        startActivity(new Intent(this, IgnitionDetailMapActivity.class).putExtra("ignitionDetailData", item).putExtra("vehicleId", getVehicleId()).putExtra("vehicleNo", getVehicleNumber()).putExtra("from", item != null ? Long.valueOf(item.getStartMillis()) : null).putExtra("to", item != null ? Long.valueOf(item.getReachMillis()) : null));
    }

    @Override
    public String getPermissionId() {
        return "1427";
    }

    @Override
    public void loadData() {
        // The base class's loadData runs first, and then the ignition request is sent.
        super.loadData();
        // The presenter takes the vehicle id first, followed by the date range and the request
        // option.
        getPresenter().loadIgnitionDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getRequestOption());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_ignition_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public TooltipPanelController createCardAdapter() {
        return new TooltipPanelController(this);
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.status);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.status)");
        return string;
    }

    @Override
    public void readIntentExtras() {
        // The vehicle id and number come from the summary row. The dates and datePosition come
        // from separate extras, which default to 0 and 1 when absent.
        Serializable serializableExtra = getIntent().getSerializableExtra("ignitionSummaryData");
        if (serializableExtra != null) {
            IgnitionSummaryItem item = (IgnitionSummaryItem) serializableExtra;
            setVehicleId(item.getVehicleId());
            setVehicleNumber(item.getVehicleNo());
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }
}
