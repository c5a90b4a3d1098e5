/*
 * Sets up the inactive detail report for a single vehicle within BaseReportActivity. The vehicle
 * and date range come from an inactive summary row in the intent. loadData sends those values to
 * the presenter, so readIntentExtras has to have run first. The returned rows are numbered in
 * place by prepareData before the base class shows them. Tapping a row opens InactiveMapActivity
 * with that row.
 */
package welratec.trakzee.reports.inactive;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import panels.InactiveTooltipPanelController;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.InactiveDetailItem;
import welratec.trakzee.models.InactiveSummaryItem;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

import kotlin.collections.CollectionsKt;

public final class InactiveDetail extends BaseReportActivity<InactiveDetailItem> {
    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportId() {
        return "1327";
    }

    @Override
    public String getReportKey() {
        return "inactive_detail";
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.inactive_detial_report);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.inactive_detial_report)");
        return string;
    }

    @Override
    public void onItemClick(InactiveDetailItem item) {
        // The vehicle number goes under the key vehicleNo along with the tapped row. The idle
        // screen puts the vehicle id under that same key.
        startActivity(new Intent(this, InactiveMapActivity.class).putExtra("vehicleNo", getVehicleNumber()).putExtra("inactiveDetailItem", item));
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public InactiveTooltipPanelController createCardAdapter() {
        return new InactiveTooltipPanelController(this);
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.master_inactive_order);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_inactive_order)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // This uses the trip detail placeholder layout, with 5 as the second value of the pair.
        return new Pair<>(R.layout.lay_trip_detail_card_shimmer_item, 5);
    }

    @Override
    public String getPermissionId() {
        return "1328";
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public ReportTableAdapter<InactiveDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void loadData() {
        // The request uses the vehicle id and calendars that readIntentExtras filled in.
        getPresenter().loadInactiveDetail(getFromCalendar(), getToCalendar(), getVehicleId(), getRequestOption());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return InactiveDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public void readIntentExtras() {
        // If this extra is absent, the vehicle, dates and datePosition all stay as they were.
        Serializable serializableExtra = getIntent().getSerializableExtra("inactiveSummaryData");
        if (serializableExtra != null) {
            InactiveSummaryItem item = (InactiveSummaryItem) serializableExtra;
            setVehicleId(item.getVehicleId());
            // A missing from or to extra falls back to 0, the epoch, and a missing datePosition
            // falls back to 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
            setVehicleNumber(item.getVehicleNo());
        }
    }

    @Override
    public ArrayList<InactiveDetailItem> prepareData(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A payload that is not an ArrayList is passed to the base prepareData.
        ArrayList<InactiveDetailItem> reportList = data instanceof ArrayList ? (ArrayList<InactiveDetailItem>) data : null;
        if (reportList != null) {
            // Number the rows starting at 1
            int i = 0;
            for (Object entry : reportList) {
                // i can only become negative by wrapping past Integer.MAX_VALUE, and in that case
                // this throws instead of writing a negative number.
                if (i < 0) CollectionsKt.throwIndexOverflow();
                InactiveDetailItem item = (InactiveDetailItem) entry;
                // For two rows, i is 0 and then 1, so the items get "1" and then "2". The same
                // list object is returned after numbering.
                item.setInactiveNo(String.valueOf(i + 1));
                i++;
            }
            return reportList;
        }
        return super.prepareData(data);
    }
}
