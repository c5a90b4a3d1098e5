/*
 * Builds the idle detail report for one vehicle on top of BaseReportActivity by supplying its
 * identifiers, titles, table and card adapters, and the presenter call behind loadData. The
 * vehicle and date range come from the idle summary screen through the extras read in
 * readIntentExtras. loadData reads the vehicle id and calendars that readIntentExtras fills in, so
 * it depends on that running first. The loaded rows pass through prepareData to be numbered, and
 * tapping a row opens IdleMapActivity with that row.
 */
package welratec.trakzee.reports.idle;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import panels.IdleTooltipPanelController;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.IdleDetailItem;
import welratec.trakzee.models.IdleSummaryItem;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

/**
 * The type argument IdleDetailItem sets the row type that the table adapter, prepareData and
 * onItemClick all share.
 */
public final class IdleDetail extends BaseReportActivity<IdleDetailItem> {
    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public ReportTableAdapter<IdleDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportKey() {
        return "idle_detail";
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.idle_detail_summary);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.idle_detail_summary)");
        return string;
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return IdleDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public void onItemClick(IdleDetailItem item) {
        // The vehicle id from getVehicleId goes under the key vehicleNo, and the tapped row goes
        // alongside it, so the map screen gets the same item the table shows.
        startActivity(new Intent(this, IdleMapActivity.class).putExtra("vehicleNo", getVehicleId()).putExtra("idleDetailItem", item));
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public String getPermissionId() {
        return "1246";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.master_idle_order);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_idle_order)");
        return string;
    }

    @Override
    public IdleTooltipPanelController createCardAdapter() {
        return new IdleTooltipPanelController(this);
    }

    @Override
    public void loadData() {
        // The request is built from the vehicle id and calendars set in readIntentExtras, plus the
        // base class's request option.
        getPresenter().loadIdleDetail(getFromCalendar(), getToCalendar(), getVehicleId(), getRequestOption());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public String getReportId() {
        return "1247";
    }

    @Override
    public void readIntentExtras() {
        Serializable serializableExtra = getIntent().getSerializableExtra("idleSummaryData");
        // If the summary extra is missing, everything below is skipped and the vehicle and dates
        // keep whatever values they already had.
        if (serializableExtra != null) {
            IdleSummaryItem item = (IdleSummaryItem) serializableExtra;
            setVehicleId(item.getVehicleID());
            setVehicleNumber(item.getVehicleNo());
            // A missing from or to extra defaults to 0, which sets the calendar to the epoch
            // instead of leaving it unchanged.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            // When the caller sends no datePosition, it defaults to 1.
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public ArrayList<IdleDetailItem> prepareData(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A payload that is not an ArrayList goes on to the base prepareData unchanged.
        ArrayList<IdleDetailItem> tripList = data instanceof ArrayList ? (ArrayList<IdleDetailItem>) data : null;
        if (tripList != null) {
            // Number the rows starting at 1
            int i = 1;
            for (IdleDetailItem item : tripList) {
                // The number is written into each item, so the returned list is the same one that
                // was passed in. For example, three rows become "1", "2" and "3".
                item.setIdleNo(String.valueOf(i));
                i++;
            }
            return tripList;
        }
        return super.prepareData(data);
    }
}
