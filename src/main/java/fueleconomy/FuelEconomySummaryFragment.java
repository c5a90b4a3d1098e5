/*
 * Shows the fuel economy summary report by filling in the hooks of BaseReportFragment: the card
 * adapter, the table adapter, titles, column headers, identifiers and the view-model request. The
 * only state it keeps is the vehicle selection. That selection starts as "0" and is replaced when
 * the filter dialog reports back through onFilterApplied. Each loadData call sends it along with
 * the base class's date range and request options. initReport decides whether the first load
 * happens at once or waits for the filter dialog.
 */
package fueleconomy;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import dialog.BaseDialog;

import app.filter.FilterDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import summary.FuelEconomySummaryAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fueleconomy.FuelEconomyDetailActivity;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportFragment;

public final class FuelEconomySummaryFragment extends BaseReportFragment<FuelEconomySummaryItem> implements FilterDialog.FilterDialogListener {

    /**
     * Vehicle id list sent to loadFuelEconomySummary; it holds "0" until onFilterApplied stores
     * the dialog's vehicleIds string unchanged.
     */
    private String selectedVehicleIds = "0";

    @Override
    public FuelEconomySummaryAdapter createAdapter() {
        return new FuelEconomySummaryAdapter();
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public ReportTableAdapter<FuelEconomySummaryItem> createTableAdapter(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<TitleItem> titleItems, @NotNull ArrayList<TitleItem> bottomTextItems, @NotNull String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void onItemClick(@NotNull FuelEconomySummaryItem item) {
        // Hands the tapped item and the current window to the detail screen, with both calendars
        // turned into epoch milliseconds so they travel as long extras, plus the selected date
        // position.
        startActivity(new Intent(getActivity(), FuelEconomyDetailActivity.class)
                .putExtra("fuelTripSummaryData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition())
        );

        // The session's detail filter is reset to an empty string each time a summary row opens
        // its detail screen.
        getSessionHelper().setDetailFilter("");
    }

    @NotNull
    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.fuel_economy_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ing.fuel_economy_summary)");
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        getViewModel().loadFuelEconomySummary(getFromCalendar(), getToCalendar(), selectedVehicleIds, getRequestOptions());
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // This fragment is passed as the dialog's listener, which is how the user's choices reach
        // onFilterApplied.
        return new FilterDialog(activity, this, 0, false, 0, 28, null);
    }

    @Override
    public boolean showsDatePicker() {
        return false;
    }

    @Override
    public String getReportId() {
        return "3037";
    }

    @Override
    public void initReport() {
        // With auto-load on, the first load uses the default vehicle selection "0". Otherwise
        // nothing loads until the user confirms the filter dialog, and if getFilterDialog returns
        // null no load is started here at all.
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
    public String getFeatureId() {
        return "3036";
    }

    @NotNull
    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_fuel_economy_summary_card_shimmer_item, 3);
    }

    @NotNull
    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.FUEL_ECONOMY_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ing.FUEL_ECONOMY_SUMMARY)");
        return string;
    }

    @NotNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        FuelEconomySummaryItem.Companion companion = FuelEconomySummaryItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, headers);
    }

    @NotNull
    @Override
    public String getReportKey() {
        return "fuel_economy_summary";
    }

    @NotNull
    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public void onFilterApplied(@NotNull String companyIds, @NotNull String branchIds, @NotNull String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Only the vehicle ids are kept; the company and branch ids are checked for null but are
        // not otherwise used by this report.
        selectedVehicleIds = vehicleIds;
        // The menu is rebuilt, the last action is recorded as "Filter" and the data is reloaded
        // with the new ids, all before the filter event is logged under this report's key.
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();

        logEvent("report_filter", getReportKey());
    }
}
