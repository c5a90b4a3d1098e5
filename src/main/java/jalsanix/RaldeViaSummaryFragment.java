/*
 * Shows a job status table filtered by town, zone, ward and status ids rather than by a date
 * range. initReport either loads straight away or opens the job filter dialog, depending on the
 * auto-load setting, and then hides the date selection and refreshes the toolbar. applyJobFilter
 * stores the four ids, records "Filter" as the last action and reloads. loadData sends only those
 * four ids to the view model. Tapping a row opens the detail activity with the item and the date
 * position.
 */
package jalsanix;

import android.content.Context;
import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import adapters.TodaysJobSummaryAdapter;
import dialog.BaseDialog;
import app.jobfilter.JobFilterDialog;
import base.BaseReportFragment;
import za.TitleItem;
import table.ReportTableAdapter;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RaldeViaWasteSummaryItem;
import welratec.trakzee.reports.todaysjobsummary.RaldeViaDetailActivity;

public final class RaldeViaSummaryFragment extends BaseReportFragment<RaldeViaWasteSummaryItem> implements JobFilterDialog.JobFilterDialogListener {
    /**
     * Each id string starts as "0" and is sent unchanged until the job filter replaces it.
     */
    private String townIds = "0";
    private String zoneIds = "0";
    private String wardIds = "0";
    private String statusIds = "0";

    @Override
    public void onItemClick(@NonNull RaldeViaWasteSummaryItem item) {
        startActivity(new Intent(getActivity(), RaldeViaDetailActivity.class)
                .putExtra("datePosition", getDatePosition())
                .putExtra("raldeViaSummaryData", item));
    }

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getTitle() {
        return requireContext().getString(R.string.todays_job_status);
    }

    @Override
    public void loadData() {
        // No dates are sent and super.loadData is not called, so the request depends only on the
        // four filter ids.
        getViewModel().loadRaldeViaSummary(townIds, zoneIds, wardIds, statusIds);
    }

    @NonNull
    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        return new JobFilterDialog(requireActivity, this);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        String string = requireContext().getString(R.string.todays_job_status);
        return string;
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        RaldeViaWasteSummaryItem.Companion companion = RaldeViaWasteSummaryItem.Companion;
        Context requireContext = requireContext();
        return companion.getTitleItems(requireContext, headers);
    }

    @NonNull
    @Override
    public String getReportKey() {
        return "todays_job_summary";
    }

    @NonNull
    @Override
    public String getCornerText() {
        String string = requireContext().getString(R.string.job);
        return string;
    }

    @NonNull
    @Override
    public ReportTableAdapter<RaldeViaWasteSummaryItem> createTableAdapter(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public TodaysJobSummaryAdapter createAdapter() {
        return new TodaysJobSummaryAdapter();
    }

    @NonNull
    @Override
    public String getFeatureId() {
        return "3325";
    }

    @Override
    public void initReport() {
        // without automatic loading the filter dialog is shown first
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        // Runs after both branches, once the load or the dialog has been started, so the date
        // picker stays hidden whatever the auto-load setting.
        setDateSelectionVisible(false);
        refreshToolbar();
    }

    @NonNull
    @Override
    public String getReportId() {
        return "3236";
    }

    @Override
    public void applyJobFilter(@NonNull String townIds, @NonNull String zoneIds, @NonNull String wardIds, @NonNull String statusIds) {
        // All four ids are replaced together before the reload, so loadData sends the new
        // combination in one request.
        this.townIds = townIds;
        this.zoneIds = zoneIds;
        this.wardIds = wardIds;
        this.statusIds = statusIds;
        requireActivity().invalidateOptionsMenu();
        // This report records the filter through the base class's setLastAction instead of a field
        // of its own.
        setLastAction("Filter");
        loadData();
        // The analytics event carries the report key "todays_job_summary".
        logEvent("report_filter", getReportKey());
    }
}
