/*
 * Shows the job detail report for one object picked on the object summary screen. readIntentExtras
 * stores the object's pid, name and type in base state. loadData starts the base load and asks the
 * presenter for rows with the base report request. Rows appear only in a MiteToTableAdapter, which
 * gets this activity as its job-click listener. A selected row opens the today's job status detail
 * screen with that row attached.
 */
package welratec.trakzee.reports.miteto;

import app.ui.FilterableAdapter;

import base.BaseReportActivity;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import reportadapters.MiteToTableAdapter;

import reportmodel.ReportItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.MiteToDetailItem;
import welratec.trakzee.models.MiteToSummaryItem;
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity;

public final class MiteToDetailActivity
extends BaseReportActivity
implements MiteToTableAdapter.OnJobClickListener {
    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        String string = this.getString(R.string.object_job_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.object_job_detail)");
        return string;
    }

    @Override
    public String getSubtitle() {
        return this.getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        // The header shows the report label, while the subtitle shows the object name.
        String string = this.getString(R.string.object_job_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.object_job_detail)");
        return string;
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return MiteToDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public void onDetailSelected(ReportItem item) {
        // Bridges the generic ReportItem selection to the typed overload below; the cast expects
        // every row to be a MiteToDetailItem.
        this.onDetailSelected((MiteToDetailItem)item);
    }

    @Override
    public String getReportKey() {
        return "object_detail";
    }

    @Override
    public String getCornerText() {
        String string = this.getString(R.string.job_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.job_name)");
        return string;
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Passing this activity as the listener routes job taps in the table back to this class.
        return new MiteToTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getPermissionId() {
        return "2957";
    }

    @Override
    public FilterableAdapter createCardAdapter() {
        return null;
    }

    public void onDetailSelected(MiteToDetailItem item) {
        // The base activity's getChildIntent builds the intent, and the row travels under the
        // "overviewScreenIntentData" key.
        this.startActivity(this.getChildIntent(TodayJobStatusDetailActivity.class).putExtra("overviewScreenIntentData", item));
    }

    @Override
    public void loadData() {
        // Starts the load through the base startReportLoad rather than super.loadData, then makes
        // the presenter call.
        super.startReportLoad();
        this.getPresenter().loadMiteToDetail(this.getReportRequest());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<Integer, Integer>(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void readIntentExtras() {
        Serializable serializable = this.getIntent().getSerializableExtra("objectSummaryData");
        // If the extra is absent, the base defaults stay in place; no date range is read from this
        // intent.
        if (serializable != null) {
            MiteToSummaryItem item = (MiteToSummaryItem)serializable;
            this.setVehicleId(item.getPid());
            this.setVehicleNumber(item.getObjectName());
            // The object type is stored together with the id and name, and all three come from the
            // same summary item.
            this.setObjectType(item.getObjectType());
        }
    }

    @Override
    public String getReportId() {
        return "2958";
    }
}
