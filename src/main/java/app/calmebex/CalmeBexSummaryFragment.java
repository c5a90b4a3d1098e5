/*
 * Runs the job temperature summary report. It loads rows for a date range plus company, branch,
 * job and temperature-port filters, shows them as cards or a table, and opens a detail screen for
 * a tapped row. The filters start empty, and all four are replaced together when the job filter
 * dialog reports a choice. On first load it either fetches at once or, when auto-load is off,
 * opens the filter dialog so a selection is made before anything is requested.
 */
package app.calmebex;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import sf.CalmeBexCardAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.CalmeBexSummaryItem;
import welratec.trakzee.reports.jobtemperaturesummary.CalmeBexDetailActivity;

import table.ReportTableAdapter;

import app.jobfilter.JobFilterDialog;

import za.TitleItem;

import base.BaseReportFragment;

public final class CalmeBexSummaryFragment extends BaseReportFragment<CalmeBexSummaryItem> implements JobFilterDialog.OnFilterApplyListener{

    /**
     * Each filter is sent as an empty string until the dialog supplies a value.
     */
    private String jobIds = "";
    private String companyIds = "";
    private String branchIds = "";
    private String temperaturePort = "";

    @Override
    public String getToolbarTitle() {
        String text = requireActivity().getString(R.string.job_temperature_summary);
        Intrinsics.checkNotNullExpressionValue(text, "requireActivity().getStr\u2026.job_temperature_summary)");
        return text;
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Uses the dialog's default value for its third argument
        return new JobFilterDialog(activity, this, 0);
    }

    @Override
    public CalmeBexCardAdapter createAdapter() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

        // The card adapter is built on the hosting activity.
        return new CalmeBexCardAdapter(activity);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String text = requireActivity().getString(R.string.job_temperature_summary);
        Intrinsics.checkNotNullExpressionValue(text, "requireActivity().getStr\u2026.job_temperature_summary)");
        return text;
    }

    @Override
    public String getFeatureId() {
        return "3698";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        CalmeBexSummaryItem.Companion companion = CalmeBexSummaryItem.Companion;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The item's companion needs the activity as context to build the column titles.
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportKey() {
        return "job_temperature_summary";
    }

    @Override
    public String getCornerText() {
        String text = requireActivity().getString(R.string.job_name);
        Intrinsics.checkNotNullExpressionValue(text, "requireActivity().getString(R.string.job_name)");
        return text;
    }

    @Override
    public ReportTableAdapter<CalmeBexSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");

        // Uses the generic table adapter, with no report-specific subclass.
        return new ReportTableAdapter<CalmeBexSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void initReport() {
        // With auto-load off, nothing is requested here and loading waits for onFilterApply. If
        // getFilterDialog returns null, no dialog is shown and the report stays empty.
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The argument order differs from onFilterApply: after the from and to calendars, jobs
        // come before companies and branches, and the port comes last.
        getViewModel().getCalmeBexSummary(getFromCalendar(), getToCalendar(), jobIds, companyIds, branchIds, temperaturePort);
    }

    @Override
    public String getReportId() {
        return "3699";
    }

    @Override
    public void onItemClick(CalmeBexSummaryItem data) {
        // The tapped row is passed whole under the key calmeBexSummaryData.
        startActivity(new Intent(this.getActivity(), CalmeBexDetailActivity.class).putExtra("calmeBexSummaryData", data));
    }

    @Override
    public void onFilterApply(String companyIds, String branchIds, String jobIds, String temperatuePort) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(jobIds, "jobIds");
        Intrinsics.checkNotNullParameter(temperatuePort, "temperatuePort");
        // All four fields are set before loadData so the request carries the new choices.
        // setLastAction records "Filter", and the event is logged after the load has started.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.jobIds = jobIds;
        this.temperaturePort = temperatuePort;
        // Rebuilds the options menu after a filter change.
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }
}
