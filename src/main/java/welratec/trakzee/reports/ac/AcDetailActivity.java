/*
 * Configures the AC detail report for one vehicle on top of BaseReportActivity. The base drives
 * the screen, and this class supplies the title, keys, ids, table columns, card and table adapters
 * and the data request. readIntentExtras takes the vehicle id, vehicle number, date range and date
 * position from the summary item passed in the intent. loadData then asks the presenter for that
 * vehicle's records between the two calendars. Tapping a row or a card opens AcDetailMapActivity
 * with the record, the vehicle and the record's own start and reach times as its range.
 */
package welratec.trakzee.reports.ac;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import sf.AcDetailExporter;

import welratec.trakzee.models.AcDetailItem;
import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.Header;

import ug.AcDetailTableAdapter;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

public final class AcDetailActivity extends BaseReportActivity<AcDetailItem> implements AcDetailTableAdapter.AcDetailListener {
    private String vehicleNo = "";

    @Override
    public String getReportTitle() {
        String string = getString( R.string.ac_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ac_detail)");
        return string;
    }

    @Override
    public String getReportKey() {
        return "ac_detail";
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_ac_detail_card_shimmer_item, 4);
    }

    @Override
    public void readIntentExtras() {
        AcSummaryItem item =
                (AcSummaryItem)getIntent().getSerializableExtra("acSummaryData");
        // Without the summary extra nothing is set here, so the vehicle and calendars keep
        // whatever the base holds. When they are absent, "from" and "to" default to 0 ms and
        // datePosition defaults to 1.
        if (item != null) {

            setVehicleId(item.getVehicleId());
            setVehicleNumber(item.getVehicleNo());
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));

        }
    }

    @Override
    public void onItemClick(AcDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The map range is the record's own start-to-reach interval, not the report's date range,
        // so the map covers just that record.
        startActivity(new Intent(this, AcDetailMapActivity.class)
                .putExtra("acDetailData", item)
                .putExtra("vehicleId", getVehicleId())
                .putExtra("vehicleNo", getVehicleNumber())
                .putExtra("from", item.getStartMillis())
                .putExtra("to", item.getReachMillis()));
    }

    @Override
    public String getReportId() {
        return "1430";
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles are built by the model's companion from the given headers, with this
        // activity as context.
        return AcDetailItem.Companion.getTitleItems(this,headers);
    }

    @Override
    public String getPermissionId() {
        return "1429";
    }

    @Override
    public void onItemSelected(AcDetailItem item) {
        // Opens the same screen as onItemClick, but item may be null here. In that case the record
        // extra and both time extras are put as null rather than reading the item's times.
        startActivity(new Intent(this, AcDetailMapActivity.class)
                .putExtra("acDetailData", item)
                .putExtra("vehicleId", getVehicleId())
                .putExtra("vehicleNo", getVehicleNumber())
                .putExtra("from", item != null ? Long.valueOf(item.getStartMillis()): null)
                .putExtra("to", item != null ? Long.valueOf(item.getReachMillis()): null));
    }

    @Override
    public AcDetailExporter createCardAdapter() {
        return new AcDetailExporter(this);
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.status);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.status)");
        return string;
    }

    @Override
    public ReportTableAdapter<AcDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // The activity itself is passed as the listener, so row taps come back to onItemClick.
        return new AcDetailTableAdapter(fixTableLayout, titleItems, bottomTextItems,cornerText, this);
    }

    @Override
    public void loadData() {
        // Uses the vehicle id and range set by readIntentExtras, together with the base's current
        // request option.
        getPresenter().loadAcDetail(getVehicleId(),
                getFromCalendar(),
                getToCalendar(),
                getRequestOption());
    }
}
