/*
 * Shows the fuel fill and drain summary on the shared report fragment base, with a fuel footer, a
 * shimmer placeholder while loading and a choice of two detail screens. Company, branch and
 * vehicle ids start as "0" and are replaced by onFilterApplied, which then reloads and logs a
 * filter event. loadData clears the empty-state text and asks the view model for the calendar
 * range and ids; prepareData sets that text again when results arrive. initReport loads at once
 * under auto-load, otherwise shows the filter dialog if there is one.
 */
package app.report.fuelfilldrain;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.filter.FuelFilterDialog;
import base.BaseReportFragment;
import footer.FuelFooter;
import za.TitleItem;
import kotlin.Pair;
import table.ReportTableAdapter;
import dialog.BaseDialog;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FuelFillDrainSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fuelfilldrain.FuelDetailCardActivity;
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainDetailActivityNew;

import app.viewbinding.FuelSummaryBinding;

/**
 * Fuel Fill Drain summary - Overview
 */
public final class FuelFillDrainSummaryFragment extends BaseReportFragment<FuelFillDrainSummaryItem> implements FuelFilterDialog.FuelFilterDialogListener {
    /**
     * Companion has no members; this is its only instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Sent as is to the view model until a filter supplies real ids.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";
    private String status = "Open";

    @Override
    public FuelFooter createAdapter() {
        return new FuelFooter();
    }

    @Override
    public String getReportId() {
        return "2904";
    }

    @Override
    public String getFeatureId() {
        return "2903";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.fill_drain_summary);
    }

    @Override
    public void initReport() {
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            // The dialog comes from the base class and may be null, so it is shown only when
            // present.
            BaseDialog fuelFilterDialog = getFilterDialog();
            if (fuelFilterDialog != null) {
                fuelFilterDialog.show();
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        ((FuelSummaryBinding) getBinding()).noDataLayout.content.messageText.setText("");
        getViewModel().loadFuelFillDrain(getFromCalendar(), getToCalendar(), companyIds, branchIds, vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Placeholder card layout shown while data loads, paired with the value 3.
        return new Pair(R.layout.lay_fuel_refill_summary_card_shimmer_item, 3);
    }

    @Override
    public ArrayList<FuelFillDrainSummaryItem> prepareData(Object data) {
        ((FuelSummaryBinding) getBinding()).noDataLayout.content.messageText.setText(getString(R.string.no_data_available));
        return super.prepareData(data);
    }

    @Override
    public BaseDialog createFilterDialog() {
        return new FuelFilterDialog(requireActivity(), this);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.fill_drain_summary);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return FuelFillDrainSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // All three ids are stored so the next loadData sends the full selection.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        status = "Filter";
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportKey() {
        return "fuel_fill_drain_summary";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void onItemClick(FuelFillDrainSummaryItem item) {
        // Filter type 0 opens the detail list, any other type the card screen
        startActivity((getFilterType().getValue() == 0 ? new Intent(requireActivity(), FuelFillDrainDetailActivityNew.class) : new Intent(requireActivity(), FuelDetailCardActivity.class))
                .putExtra("FuelFillDrainSummaryData", item)
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis()));
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public ReportTableAdapter<FuelFillDrainSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Holds nothing; the private constructor leaves the static field above as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
