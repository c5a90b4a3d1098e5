/*
 * Runs the job summary report on BaseReportFragment with a table view only: createAdapter returns
 * null and rows go to a plain ReportTableAdapter. initReport loads at once when auto-load is on,
 * otherwise it shows the filter dialog. The JobFilterDialog reports company, branch and job ids
 * through apply, which stores them and reloads; loadData passes them with the date range to the
 * view model. Row clicks cast the item to JobSummaryItem and open its detail screen.
 */
package app.report.job;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.jobfilter.JobFilterDialog;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import reportmodel.ReportItem;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.JobSummaryItem;
import welratec.trakzee.reports.job.JobDetailActivity;

import table.ReportTableAdapter;

import base.BaseReportFragment;

public final class JobSummaryFragment extends BaseReportFragment<ReportItem> implements JobFilterDialog.FilterApplyListener {

    /**
     * jobIds, companyIds and branchIds start empty, so an auto-load before any filter is applied
     * sends empty strings to loadJobSummary.
     */
    private String jobIds = "";
    private String companyIds = "";
    private String branchIds = "";
    private String status = "Open";
    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }


    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public String getFeatureId() {
        return "2966";
    }

    @Override
    public String getReportId() {
        return "2967";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.job_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.job_summary)");
        return string;
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        // Headers must be non-null; titles are built by JobSummaryItem's companion against the
        // hosting activity.
        Intrinsics.checkNotNullParameter(headers, "headers");
        JobSummaryItem.Companion companion = JobSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public String getReportKey() {
        return "job_summary";
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Each call builds a new dialog with this fragment as its FilterApplyListener; nothing is
        // cached here.
        return new JobFilterDialog(requireActivity, this, 0, 4, null);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.job);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.job)");
        return string;
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.job_name);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.job_name)");
        return string;
    }

    @Override
    public void initReport() {
        // With auto-load off, nothing loads until the user applies the filter dialog and apply
        // runs.
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog dialog;
            dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void apply(String companyIds, String branchIds, String jobIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(jobIds, "jobIds");
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.jobIds = jobIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void loadData() {
        super.loadData();
        // Unlike the other report loads, no request options are passed; only the date range and
        // the three filter strings.
        getViewModel().loadJobSummary(getFromCalendar(), getToCalendar(), jobIds, companyIds, branchIds);
    }

    public void openJobDetail(JobSummaryItem data) {
        // Only the job item is passed as an extra; no date range or date position goes with it.
        startActivity(
                (new Intent(getActivity(), JobDetailActivity.class)).putExtra("jobSummaryData", data)
        );
    }

    @Override
    public void onItemClick(ReportItem item) {
        // Casts the row to JobSummaryItem; a ReportItem of any other type throws
        // ClassCastException here.
        openJobDetail((JobSummaryItem) item);
    }
}
