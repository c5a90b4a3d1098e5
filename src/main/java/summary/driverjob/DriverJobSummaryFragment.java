/*
 * Supplies a driver-filtered summary report to the shared report base by returning identifiers,
 * titles, a shimmer layout and a table adapter, with no exporter. initReport loads at once when
 * auto-load is on and otherwise shows the driver filter dialog. The dialog's onApply stores the
 * chosen driver IDs and reloads. loadData passes the base's date range and the stored driver IDs
 * to the view model, without request options. A row tap opens the driver job detail screen with
 * only the tapped row added.
 */
package summary.driverjob;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import dialog.BaseDialog;
import app.filter.DriverFilterDialog;
import kotlin.Pair;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.DriverJobSummaryItem;
import welratec.trakzee.reports.driverjob.DriverJobDetailActivity;

import table.ReportTableAdapter;

import base.BaseReportFragment;

public final class DriverJobSummaryFragment
        extends BaseReportFragment<DriverJobSummaryItem>
        implements DriverFilterDialog.OnApplyListener {

    private String filterState = "Open";
    /**
     * "0" is the driver value sent by any load that runs before onApply replaces it, including the
     * auto-load on start.
     */
    private String selectedDriverId = "0";

    @Override
    public @NonNull String getTitle() {
        return requireActivity().getString(com.bpntrack.bpntrackv2.R.string.driver_job_summary);
    }

    @Override
    public @NonNull String getCategory() {
        return "Overview";
    }

    @Override
    public @NonNull String getReportId() {
        return "2970";
    }

    @Override
    public @NonNull String getFeatureId() {
        return "2969";
    }

    @Override
    public @NonNull String getReportKey() {
        return "driver_job_summary";
    }

    @Override
    public @Nullable Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(
                com.bpntrack.bpntrackv2.R.layout.lay_acmisuse_summary_card_shimmer_item,
                6
        );
    }

    @Override
    public @NonNull String getCornerText() {
        return requireActivity().getString(com.bpntrack.bpntrackv2.R.string.driver);
    }

    @Override
    public @NonNull ArrayList buildTitleItems(@NonNull List headers) {
        // Column titles come from the item type's companion, built from the server headers and the
        // activity context.
        return DriverJobSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public @NonNull ReportTableAdapter createTableAdapter(@NonNull FixTableLayout fixTableLayout,
                                                          @NonNull ArrayList titleItems,
                                                          @NonNull ArrayList bottomTextItems,
                                                          @NonNull String cornerText) {
        return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Typed as Void and always null, so this report offers no export adapter.
     */
    @Override
    public @Nullable Void createAdapter() {
        return null;
    }

    @Override
    public @NonNull String getToolbarTitle() {
        return requireActivity().getString(com.bpntrack.bpntrackv2.R.string.driver_job_summary);
    }

    @Override
    public void initReport() {
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            // Without auto-load nothing is requested until the user applies a driver filter.
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public @Nullable BaseDialog createFilterDialog() {
        FragmentActivity fragmentActivity = requireActivity();
        // Unlike the vehicle reports, this dialog receives no report ID.
        return new DriverFilterDialog(
                fragmentActivity,
                this
        );
    }

    @Override
    public void onApply(@NonNull String companyIds, @NonNull String branchIds, @NonNull String driverIds) {
        // Only the driver IDs are kept; company and branch IDs are dropped, and no last action or
        // analytics event is recorded.
        selectedDriverId = driverIds;
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();

        // This request takes no request options, unlike the vehicle-based reports.
        getViewModel().loadDriverJobSummary(
                getFromCalendar(),   // startCalendar
                getToCalendar(),   // endCalendar
                selectedDriverId
        );
    }

    @Override
    public void onItemClick(@NonNull DriverJobSummaryItem driverJobSummaryItem) {
        // createIntent comes from the base; the only extra added here is the tapped row under
        // "driverSummaryData".
        startActivity(
                createIntent(DriverJobDetailActivity.class)
                        .putExtra("driverSummaryData", driverJobSummaryItem)
        );
    }

}
