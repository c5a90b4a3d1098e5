/*
 * Configures the AC misuse detail report for one vehicle on BaseReportActivity, supplying its
 * title, keys, ids, columns, adapters and data request. readIntentExtras takes the vehicle and
 * date range from the summary item, and also the basedOn and duration filter strings. loadData
 * forwards those filters to the presenter with the vehicle id and range. Row taps and card
 * selections both end in onItemSelected, which opens AcMisusedMapActivity only when the user has
 * playback access.
 */
package welratec.trakzee.reports.acmisused;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import sf.AcMisusedDetailExporter;

import welratec.trakzee.models.AcMisusedDetailItem;
import welratec.trakzee.models.AcMisusedSummaryItem;
import welratec.trakzee.models.Header;

import ug.AcMisusedDetailTableAdapter;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

public final class AcMisusedDetailActivity extends BaseReportActivity<AcMisusedDetailItem> implements AcMisusedDetailTableAdapter.AcMisusedDetailListener {
    /**
     * Filter values read from the intent; they are null when those extras are absent and are
     * passed to the presenter as they are.
     */
    private String basedOn;
    private String duration;

    @Override
    public String getReportTitle() {
        String string = getString( R.string.ac_misused_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ac_misused_detail)");
        return string;
    }

    @Override
    public String getReportKey() {
        return "ac_misused_detail";
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_ac_misused_detail_card_shimmer_item, 4);
    }

    @Override
    public void readIntentExtras() {
        AcMisusedSummaryItem item =
                (AcMisusedSummaryItem)getIntent().getSerializableExtra("AcMisusedSummaryData");
        // The summary extra's key starts with a capital A, so callers must use
        // "AcMisusedSummaryData" exactly. Without it, the vehicle, calendars and date position are
        // not set here.
        if (item != null) {
            setVehicleId(item.getVehicleId());
            setVehicleNumber(item.getVehicleNo());
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // These are read outside the null check, so the filters are taken even when no summary
        // item came with the intent.
        basedOn = getIntent().getStringExtra("AcMisusedBasedOn");
        duration = getIntent().getStringExtra("AcMisusedDuration");
    }

    /**
     * A table row opens the map as a card does, in onItemSelected. There "from" and "to" hold the
     * row's latitude and longitude, not times, so the map screen must read them by the same types
     * the row getters return.
     */
    @Override
    public void onItemClick(AcMisusedDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        onItemSelected(item);
    }

    @Override
    public String getReportId() {
        return "1363";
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
        return AcMisusedDetailItem.Companion.getTitleItems(this,headers);
    }

    @Override
    public String getPermissionId() {
        return "1361";
    }

    @Override
    public void onItemSelected(AcMisusedDetailItem item) {
        // A null item is ignored. Without playback access the user gets the no-access message
        // instead of the map.
        if (item!=null) {
            if (hasPlaybackAccess()) startActivity(new Intent(this, AcMisusedMapActivity.class)
                    .putExtra("AcMisusedDetailData", item)
                    .putExtra("vehicleId", getVehicleId())
                    .putExtra("vehicleNo", getVehicleNumber())
                    .putExtra("from", item.getLat())
                    .putExtra("to", item.getLng()));
            else showNoAccessMessage();
        }
    }

    @Override
    public AcMisusedDetailExporter createCardAdapter() {
        return new AcMisusedDetailExporter(this);
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.master_no);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_no)");
        return string;
    }

    @Override
    public ReportTableAdapter<AcMisusedDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new AcMisusedDetailTableAdapter(fixTableLayout, titleItems, bottomTextItems,cornerText,  this);
    }

    @Override
    public void loadData() {
        // The base's own loadData runs first. The misuse request then passes vehicle id, both
        // calendars, request option and both filters, in the order the presenter takes them.
        super.loadData();
        getPresenter().loadAcMisusedDetail(getVehicleId(),
                getFromCalendar(),
                getToCalendar(),
                getRequestOption(),
                basedOn,
                duration);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish() instead of the default back handling.
        finish();
    }
}
