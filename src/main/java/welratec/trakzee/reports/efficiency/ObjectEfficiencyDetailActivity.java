/*
 * Shows the object efficiency detail report for one vehicle by filling in the hooks declared by
 * BaseReportActivity: title strings, report ids and keys, the table and card adapters, the shimmer
 * placeholder and the data request. readIntentExtras takes the vehicle and date range from the
 * launching intent and also keeps a text copy of the vehicle id in vehicleIdText. loadData later
 * passes that text, together with the from and to calendars, to the presenter. Tapping a row does
 * nothing.
 */
package welratec.trakzee.reports.efficiency;

import kotlin.Pair;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import reportadapters.ObjectEfficiencyAdapter;

import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.ObjectEfficiencyDetailItem;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

public final class ObjectEfficiencyDetailActivity extends BaseReportActivity<ObjectEfficiencyDetailItem> {

    // Vehicle id as text, used for the detail request
    private String vehicleIdText = "";

    @Override
    public String getReportTitle() {
        String string = getString(R.string.object_efficiency);
        return string;
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getPermissionId() {
        return "2891";
    }

    @Override
    public String getReportKey() {
        return "object_efficiency_detail";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.date);
        return string;
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return ObjectEfficiencyDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public ReportTableAdapter<ObjectEfficiencyDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "3339";
    }

    @Override
    public ObjectEfficiencyAdapter createCardAdapter() {
        return new ObjectEfficiencyAdapter(this);
    }

    /**
     * Tapping a row has no effect here, while the two fuel screens open playback from a row.
     */
    @Override
    public void onItemClick(ObjectEfficiencyDetailItem item) {
    }

    @Override
    public void loadData() {
        // The base class's loadData runs before the presenter request. The presenter takes the
        // range split around the vehicle id, so the argument order is from, id text, to.
        super.loadData();
        getPresenter().loadObjectEfficiencyDetail(getFromCalendar(), vehicleIdText, getToCalendar());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Pairs the shimmer card layout with the count 8.
        return new Pair<>(R.layout.lay_object_efficiency_detail_card_shimmer_item, 8);
    }

    @Override
    public void readIntentExtras() {
        Serializable object = getIntent().getSerializableExtra("objectEfficiencySummaryData");
        // Without the summary extra nothing is set, so vehicleIdText keeps its initial value for
        // the request made in loadData.
        if (object != null) {
            EfficiencySummaryItem summaryItemData = (EfficiencySummaryItem) object;
            setVehicleId(summaryItemData.getVehicleId());
            // The numeric id also goes to setVehicleId, but only this text copy is passed to the
            // presenter in loadData.
            vehicleIdText = String.valueOf(summaryItemData.getVehicleId());
            setVehicleNumber(summaryItemData.getVehicleNo());
            // A missing from or to extra falls back to 0 millis, the epoch, and a missing
            // datePosition falls back to 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }
}
