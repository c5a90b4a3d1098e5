/*
 * Shows the loading and unloading detail report for one vehicle picked from a summary row.
 * readIntentExtras copies the vehicle number, its id, the date range and the date-position choice
 * from the launching intent into the base report state. loadData then hands the base activity's
 * report request to the presenter. Rows are shown either in a generic table adapter or in a
 * dedicated card adapter, and tapping a row opens the map screen with that row attached. The other
 * overrides supply the fixed strings and resources that the base report activity reads.
 */
package welratec.trakzee.reports.loadingunloading;

import android.content.Intent;

import base.BaseReportActivity;

import kotlin.jvm.internal.Intrinsics;

import cardadapters.LoadingUnloadingDetailCardAdapter;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import table.ReportTableAdapter;

import za.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.LoadingUnloadingDetailItem;
import welratec.trakzee.models.LoadingUnloadingSummaryItem;

public final class LoadingUnloadingDetailActivity
extends BaseReportActivity<LoadingUnloadingDetailItem> {
    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        String string = this.getString(R.string.loading_unloading_detail_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading_unloading_detail_label)");
        return string;
    }

    @Override
    public String getSubtitle() {
        // Goes through getHeaderTitle, so the subtitle and the header both show the vehicle number
        // and stay in step if either is changed.
        return this.getHeaderTitle();
    }

    @Override
    public String getHeaderTitle() {
        return this.getVehicleNumber();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // The item model's companion builds the column titles from the headers that the base
        // activity passes in.
        return LoadingUnloadingDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "load_unload_detail";
    }

    @Override
    public String getCornerText() {
        // This label heads the fixed corner cell of the table built in createTableAdapter.
        String string = this.getString(R.string.sr_no);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sr_no)");
        return string;
    }

    @Override
    public ReportTableAdapter<LoadingUnloadingDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<LoadingUnloadingDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getPermissionId() {
        return "3545";
    }

    @Override
    public LoadingUnloadingDetailCardAdapter createCardAdapter() {
        return new LoadingUnloadingDetailCardAdapter(this);
    }

    @Override
    public void onItemClick(LoadingUnloadingDetailItem item) {
        // A null item is ignored, so the map screen only opens when there is a row to send as the
        // serializable extra.
        if (item != null) {
            this.startActivity(new Intent(this, LoadingUnLoadingMapActivity.class).putExtra("loadingUnloadingDetail", item));
        }
    }

    @Override
    public void loadData() {
        // Runs the base loading step before asking the presenter for this report's rows.
        super.loadData();
        this.getPresenter().loadLoadingUnloadingDetail(this.getReportRequest());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<Integer, Integer>(R.layout.lay_trip_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void readIntentExtras() {
        Serializable serializable = this.getIntent().getSerializableExtra("loadSummaryData");
        // When the summary extra is missing, nothing is set and the base defaults stay in place.
        if (serializable != null) {
            // The cast expects the extra to be a LoadingUnloadingSummaryItem; any other
            // serializable type under this key throws ClassCastException.
            LoadingUnloadingSummaryItem item = (LoadingUnloadingSummaryItem)serializable;
            this.setVehicleNumber(item.getVehicle());
            this.setVehicleId(item.getPId());
            // A missing "from" or "to" extra sets that calendar to epoch millisecond 0, and a
            // missing "datePosition" falls back to 1.
            this.getFromCalendar().setTimeInMillis(this.getIntent().getLongExtra("from", 0L));
            this.getToCalendar().setTimeInMillis(this.getIntent().getLongExtra("to", 0L));
            this.setDatePosition(this.getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public String getReportId() {
        return "3539";
    }
}
