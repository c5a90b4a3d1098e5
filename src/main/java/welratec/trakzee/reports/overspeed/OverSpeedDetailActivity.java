/*
 * Shows the over-speed detail table for one vehicle, using an OverSpeedSummaryItem passed in the
 * launching intent. readIntentExtras copies that item's vehicle, the two speed-limit strings, the
 * date range and the date position into base-class state and local fields. loadData then hands
 * this state to the presenter's loadOverSpeedDetail. The other overrides supply the titles, ids,
 * report key and table adapter, and the adapter gets this activity as its row-click listener. No
 * card adapter is built.
 */
package welratec.trakzee.reports.overspeed;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.OverSpeedDetailItem;
import welratec.trakzee.models.OverSpeedSummaryItem;

import reportadapter.OverSpeedTableAdapter;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

public final class OverSpeedDetailActivity extends BaseReportActivity<OverSpeedDetailItem> implements OverSpeedTableAdapter.Listener {

    /**
     * Both default to "0" and stay "0" when the intent has no summary item; they are forwarded to
     * the presenter as strings without parsing.
     */
    private String speedLimit = "0";
    private String speedLimitValue = "0";

    @Override
    public String getReportTitle() {
        return getString(R.string.overspeed_detail);
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public void readIntentExtras() {

        Serializable item = getIntent().getSerializableExtra("overspeedSummaryData");

        // Without the summary item nothing is read, so the vehicle and dates keep their base-class
        // values and the limits stay "0".
        if (item != null) {
            OverSpeedSummaryItem summaryItem = (OverSpeedSummaryItem) item;

            setVehicleId(summaryItem.getVehicleId());
            setVehicleNumber(summaryItem.getVehicleNo());
            // getStringExtra yields null for a missing key, and String.valueOf then turns it into
            // the text "null", not null.
            speedLimit = String.valueOf(getIntent().getStringExtra("speedLimit"));
            speedLimitValue = String.valueOf(getIntent().getStringExtra("speedLimitValue"));

            // Missing "from" or "to" extras become 0 ms (the epoch), and a missing datePosition
            // becomes 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));

        }
    }

    @Override
    public String getReportId() {
        return "2655";

    }

    @Override
    public String getPermissionId() {
        return "2656";
    }

    @Override
    public void loadData() {
        super.loadData();
        // Uses the fields set in readIntentExtras, so the request only matches the summary row if
        // the extras were read first.
        getPresenter().loadOverSpeedDetail(getFromCalendar(), getToCalendar(), getVehicleId(), speedLimit, speedLimitValue);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return OverSpeedDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportKey() {
        return "overspeed_detail";
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getCornerText() {
        return getString(R.string.start_date_time);
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        // Passing this as the listener routes row clicks to onItemClick, which does nothing.
        return new OverSpeedTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void onItemClick(OverSpeedDetailItem item) {

    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of running the inherited back handling.
        finish();
    }

    /**
     * The return type is Void, whose only value is null, so there is no card view for this report.
     */
    @Override
    public Void createCardAdapter() {
        return null;

    }


}
