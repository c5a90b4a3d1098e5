/*
 * Supplies a speed-versus-distance report to the shared report base with titles, a shimmer layout
 * and a table adapter, but no exporter. Unlike the other summaries, initReport always loads
 * straight away. Before loading, it installs a row-header binder that colours the header text with
 * the theme font colour. Applying the vehicle filter stores the IDs, refreshes the options menu,
 * records the action, reloads and logs an event. loadData sends the date range, the stored vehicle
 * IDs and the request options to the view model. Row taps do nothing.
 */
package summary.speed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import dialog.BaseDialog;
import app.filter.FilterDialog;
import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.models.SpeedVsDistanceItem;

import table.ReportTableAdapter;

import base.BaseReportFragment;

public final class SpeedVsDistanceSummaryFragment
        extends BaseReportFragment<SpeedVsDistanceItem>
        implements FilterDialog.FilterDialogListener {

    /**
     * Null on the first load, because initReport requests data before any filter can be applied.
     */
    private String selectedVehicleIds;

    @Override
    public @NonNull String getTitle() {
        return requireActivity().getString(R.string.SPEED_VS_DISTANCE);
    }

    @Override
    public @NonNull String getCategory() {
        return "Overview";
    }

    @Override
    public @NonNull String getReportId() {
        return "";
    }

    @Override
    public @NonNull String getFeatureId() {
        // Only the feature ID is given a numeric value for this report.
        return "1259";
    }

    @Override
    public @NonNull String getReportKey() {
        return "speed_vs_distance";
    }

    @Override
    public @Nullable Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(
                R.layout.lay_speed_distance_summary_card_shimmer_item,
                3
        );
    }

    @Override
    public @NonNull String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public @NonNull ArrayList buildTitleItems(@NonNull List headers) {
        // Column titles are built by the item type's companion from the headers and the activity.
        return SpeedVsDistanceItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public @NonNull ReportTableAdapter createTableAdapter(@NonNull FixTableLayout fixTableLayout,
                                                          @NonNull ArrayList titleItems,
                                                          @NonNull ArrayList bottomTextItems,
                                                          @NonNull String cornerText) {
        return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public @Nullable app.ui.FilterableAdapter<SpeedVsDistanceItem, ?> createAdapter() {
        // Always null, so this report has no filterable list adapter for export.
        return null;
    }

    @Override
    public @NonNull String getToolbarTitle() {
        return requireActivity().getString(R.string.SPEED_VS_DISTANCE);
    }

    @Override
    public void initReport() {
        // The table adapter may not exist yet; in that case the colour binder is skipped, but data
        // is still loaded.
        ReportTableAdapter<SpeedVsDistanceItem> adapter = getTableAdapter();
        if (adapter != null) {
            // The binder receives the row position and three views, and only the text view is
            // changed.
            adapter.setVerticalHeaderBinder((position,
                                      itemTextView,
                                      itemImgEditMore,
                                      itemImgEditReport) -> {

                itemTextView.setTextColor(
                        ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorThemeFont
                        )
                );

                // The binder is a Kotlin function returning Unit, so a Java lambda has to return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }

        // Runs whether or not the binder was installed, and does not check the auto-load flag.
        loadData();
    }

    @Override
    public @Nullable BaseDialog createFilterDialog() {
        FragmentActivity fragmentActivity = requireActivity();
        return new FilterDialog(
                fragmentActivity,
                this
        );
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // The new IDs are stored first so that loadData sends them; the menu is then rebuilt and
        // the action recorded before the reload.
        selectedVehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        // The event is tagged with the report key "speed_vs_distance".
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void loadData() {
        super.loadData();

        // Uses the same four-argument request shape as the other vehicle-filtered reports.
        getViewModel().loadSpeedVsDistance(
                getFromCalendar(),   // startCalendar
                getToCalendar(),   // endCalendar
                selectedVehicleIds,
                getRequestOptions()
        );
    }

    @Override
    public void onItemClick(@NonNull SpeedVsDistanceItem speedVsDistanceItem) {
        // Intentionally left empty
    }

}
