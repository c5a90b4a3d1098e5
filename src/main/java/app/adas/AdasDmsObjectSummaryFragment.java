/*
 * Shows a per-vehicle summary of ADAS and DMS events by filling in the hooks of
 * BaseReportFragment: adapters, labels, identifiers, the data request and item clicks. Vehicle ids
 * chosen in FilterDialog arrive through onFilterApplied and are kept in one field that starts
 * empty. That field goes out with every loadData, together with the base class's date range.
 * initReport either loads immediately or shows the filter dialog, depending on the auto-load
 * setting.
 */
package app.adas;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import base.BaseReportFragment;
import card.AdasSummaryCardAdapter;
import za.TitleItem;
import dialog.BaseDialog;
import app.filter.FilterDialog;
import kotlin.Pair;
import table.ReportTableAdapter;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.adas.AdasDmsObjectDetail;

public final class AdasDmsObjectSummaryFragment extends BaseReportFragment<AdasDmsObjectSummaryItem> implements FilterDialog.FilterDialogListener {
    @NotNull
    private String vehicleIds = "";

    @Override
    public @NotNull AdasSummaryCardAdapter createAdapter() {
        return new AdasSummaryCardAdapter();
    }

    @Override
    public void loadData() {
        // Base work runs first, then the request is built from the current calendars, vehicleIds
        // and the base request options.
        super.loadData();
        getViewModel().loadAdasDmsObjectSummary(getFromCalendar(), getToCalendar(), vehicleIds, getRequestOptions());
    }

    @Override
    public @NotNull String getCategory() {
        return "Overview";
    }

    @Override
    public @NotNull String getTitle() {
        return requireActivity().getString(R.string.adas_dms_events);
    }

    @Override
    public @NotNull String getReportKey() {
        return "adas_dms_object_summary";
    }

    @Override
    public @NotNull String getReportId() {
        return "3364";
    }

    @Override
    public @NotNull String getFeatureId() {
        return "3363";
    }

    @Override
    public @NotNull String getToolbarTitle() {
        return getString(R.string.adas_dms_events);
    }

    @Override
    public @NotNull String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public @NotNull Pair<Integer, Integer> getShimmerLayout() {
        return new Pair(R.layout.lay_adas_object_summary_card_shimmer_item, 7);
    }

    @Override
    public void onItemClick(@NotNull AdasDmsObjectSummaryItem item) {
        // The from and to values go out as epoch milliseconds, plus the date choice position, so
        // the detail screen can rebuild the same range.
        startActivity(new Intent(getActivity(), AdasDmsObjectDetail.class)
                .putExtra("adas_dms_object_summary_data", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // The detail filter is cleared to an empty string after the launch is requested.
        getSessionHelper().setDetailFilter("");
    }

    /**
     * Builds a new FilterDialog on every call and keeps no reference to it here, unlike the cached
     * dialog of the driver summary.
     */
    @Override
    public @NotNull BaseDialog createFilterDialog() {
        // Kotlin default-argument constructor: mask 28 keeps the defaults of the last three parameters
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(@NotNull String companyIds, @NotNull String branchIds, @NotNull String vehicleIds) {
        // Of the three ids received, only vehicleIds is stored. It is assigned before loadData so
        // the reload uses the new selection.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public @NotNull ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
        AdasDmsObjectSummaryItem.Companion companion = AdasDmsObjectSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public @NotNull ReportTableAdapter<AdasDmsObjectSummaryItem> createTableAdapter(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<TitleItem> titleItems, @NotNull ArrayList<TitleItem> bottomTextItems, @NotNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void initReport() {
        // With auto-load off, nothing is requested until the user applies a filter from the shown
        // dialog.
        if (AppConfig.Companion.isAutoLoadEnabled()) loadData();
        else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) dialog.show();
        }
    }
}
