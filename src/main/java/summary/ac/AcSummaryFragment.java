/*
 * Supplies a vehicle-filtered summary report to the shared report base by returning its
 * identifiers, titles, shimmer layout, table adapter and exporter. initReport either loads at once
 * or first opens the filter dialog, depending on the auto-load flag. Applying the filter stores
 * the chosen vehicle IDs and reloads. loadData sends the base's date range, those IDs and the
 * request options to the view model. Tapping a row opens the detail screen with the row and the
 * same date range.
 */
package summary.ac;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import dialog.BaseDialog;
import exporter.AcSummaryExporter;
import app.filter.FilterDialog;
import kotlin.Pair;
import za.TitleItem;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.ac.AcDetailActivity;

import table.ReportTableAdapter;

import base.BaseReportFragment;

public final class AcSummaryFragment
        extends BaseReportFragment<AcSummaryItem>
        implements FilterDialog.FilterDialogListener {

    private String filterState = "Open";
    /**
     * Null until onFilterApplied assigns it; loadData sends whatever it holds at that moment.
     */
    private String selectedVehicleIds;

    @Override
    public @NonNull String getTitle() {
        return requireActivity().getString(com.bpntrack.bpntrackv2.R.string.ac_summary);
    }

    @Override
    public @NonNull String getCategory() {
        return "Overview";
    }

    @Override
    public @NonNull String getReportId() {
        return "1430";
    }

    @Override
    public @NonNull String getFeatureId() {
        return "1429";
    }

    @Override
    public @NonNull String getReportKey() {
        return "ac_summary";
    }

    @Override
    public @Nullable Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(
                com.bpntrack.bpntrackv2.R.layout.lay_ac_summary_card_shimmer_item,
                4
        );
    }

    @Override
    public @NonNull String getCornerText() {
        return requireActivity().getString(com.bpntrack.bpntrackv2.R.string.master_object);
    }

    @Override
    public @NonNull ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        return AcSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public @NonNull ReportTableAdapter<AcSummaryItem> createTableAdapter(@NonNull FixTableLayout fixTableLayout,
                                                                         @NonNull ArrayList<TitleItem> titleItems,
                                                                         @NonNull ArrayList<TitleItem> bottomTextItems,
                                                                         @NonNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public AcSummaryExporter createAdapter() {
        return new AcSummaryExporter();
    }

    @Override
    public @NonNull String getToolbarTitle() {
        return requireActivity().getString(com.bpntrack.bpntrackv2.R.string.AC_SUMMARY);
    }

    @Override
    public void initReport() {
        // With auto-load on, data is requested straight away; otherwise the user must pick filters
        // first, and the load happens from onFilterApplied.
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            // createFilterDialog is declared nullable, so a missing dialog means nothing is shown
            // and nothing loads.
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public boolean isFilterEnabled() {
        return true;
    }

    @Override
    public @Nullable BaseDialog createFilterDialog() {
        FragmentActivity fragmentActivity = requireActivity();

        // The feature ID, not the report ID, goes to the dialog: "1429" parses to 1429, and a
        // non-numeric ID would throw NumberFormatException here.
        int reportId = Integer.parseInt(
                getFeatureId()
        );

        return new FilterDialog(
                fragmentActivity,
                this,
                reportId
        );
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // The IDs must be stored before loadData, which reads this field to build the request;
        // company and branch IDs are not kept.
        selectedVehicleIds = vehicleIds;
        // Asks the activity to rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        // Logged after the reload is started, tagged with the report key "ac_summary".
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void loadData() {
        // The base step runs first, then this report's own view-model request.
        super.loadData();

        getViewModel().loadAcSummary(
                getFromCalendar(),   // startCalendar
                getToCalendar(),   // endCalendar
                selectedVehicleIds,
                getRequestOptions()
        );
    }

    @Override
    public void onItemClick(@NonNull AcSummaryItem acSummaryItem) {
        Intent intent = new Intent(getActivity(), AcDetailActivity.class);
        intent.putExtra("acSummaryData", acSummaryItem);
        // Calendar.getTime().getTime() gives epoch milliseconds, so the detail screen receives the
        // range as two long values.
        intent.putExtra("from", getFromCalendar().getTime().getTime());
        intent.putExtra("to", getToCalendar().getTime().getTime());
        intent.putExtra("datePosition", getDatePosition());
        startActivity(intent);

        // Cleared after the detail screen is started, so its filter starts empty.
        getSessionHelper().setDetailFilter("");
    }

}
