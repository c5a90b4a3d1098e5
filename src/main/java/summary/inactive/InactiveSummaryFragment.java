/*
 * Supplies a vehicle-filtered summary of inactive vehicles to the shared report base by returning
 * identifiers, titles, a shimmer layout, a table adapter and an exporter. initReport loads
 * straight away when auto-load is on and otherwise opens the vehicle filter dialog. Applying the
 * filter records the action, stores the vehicle IDs and reloads, then logs an analytics event.
 * loadData sends the date range, vehicle IDs and request options to the view model. A row tap
 * opens the inactive detail screen with the row and the current date range.
 */
package summary.inactive;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import exporter.InactiveSummaryExporter;

import dialog.BaseDialog;
import app.filter.FilterDialog;
import kotlin.Pair;
import za.TitleItem;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.InactiveSummaryItem;
import welratec.trakzee.reports.inactive.InactiveDetail;

import table.ReportTableAdapter;

import base.BaseReportFragment;

public final class InactiveSummaryFragment
        extends BaseReportFragment<InactiveSummaryItem>
        implements FilterDialog.FilterDialogListener {

    /**
     * Null until a filter is applied; an auto-load on start sends it as null.
     */
    private String selectedVehicleIds;

    @Override
    public @NonNull String getTitle() {
        // The title uses the inactive_report string, while the toolbar uses inactive_summary.
        return requireActivity().getString(R.string.inactive_report);
    }

    @Override
    public @NonNull String getCategory() {
        return "Overview";
    }

    @Override
    public @NonNull String getReportId() {
        return "1327";
    }

    @Override
    public @NonNull String getFeatureId() {
        return "1328";
    }

    @Override
    public @NonNull String getReportKey() {
        return "inactive_summary";
    }

    @Override
    public @Nullable Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(
                R.layout.lay_inactive_summary_card_shimmer_item,
                4
        );
    }

    @Override
    public @NonNull String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public @NonNull ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        return InactiveSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public @NonNull ReportTableAdapter<InactiveSummaryItem> createTableAdapter(@NonNull FixTableLayout fixTableLayout,
                                                                               @NonNull ArrayList<TitleItem> titleItems,
                                                                               @NonNull ArrayList<TitleItem> bottomTextItems,
                                                                               @NonNull String cornerText) {
        // The base supplies the fixed table layout, header titles, footer items and corner label.
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public InactiveSummaryExporter createAdapter() {
        return new InactiveSummaryExporter();
    }

    @Override
    public @NonNull String getToolbarTitle() {
        return requireActivity().getString(R.string.inactive_summary);
    }

    @Override
    public void initReport() {
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            // The dialog may be null, and in that case no load happens on start.
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public @Nullable BaseDialog createFilterDialog() {
        FragmentActivity fragmentActivity = requireActivity();
        // This dialog is built without a report ID, unlike the one in the AC summary.
        return new FilterDialog(
                fragmentActivity,
                this
        );
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // Recorded before the IDs are stored; both steps come before loadData, so the reload sees
        // the new selection.
        setLastAction("Filter");
        selectedVehicleIds = vehicleIds;
        loadData();
        // The event is tagged with the report key "inactive_summary".
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void loadData() {
        super.loadData();

        getViewModel().loadInactiveSummary(
                getFromCalendar(),   // startCalendar
                getToCalendar(),   // endCalendar
                selectedVehicleIds,
                getRequestOptions()
        );
    }

    @Override
    public void onItemClick(@NonNull InactiveSummaryItem inactiveSummaryItem) {
        // putExtra returns the same Intent, so the row, both range ends as epoch milliseconds and
        // the date position are chained onto one intent.
        startActivity(
                new Intent(getActivity(), InactiveDetail.class)
                        .putExtra("inactiveSummaryData", inactiveSummaryItem)
                        .putExtra("from", getFromCalendar().getTime().getTime())
                        .putExtra("to", getToCalendar().getTime().getTime())
                        .putExtra("datePosition", getDatePosition())
        );

        // The detail filter is reset to empty once the detail screen has been launched.
        getSessionHelper().setDetailFilter("");
    }

}
