package app.report.fuelfilldrain;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.filter.FuelFilterDialog;
import base.BaseReportFragment;
import footer.FuelFooter;
import model.TitleItem;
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
     * A bare holder with a private constructor and no members.
     */
    public static final Companion Companion = new Companion();
    /**
     * "0" is what the presenter receives until the first filter is applied.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";
    /**
     * Set to "Filter" in applyFilter, but refreshData never sends it to the presenter.
     */
    private String status = "Open";

    @Override
    public FuelFooter createFooter() {
        return new FuelFooter();
    }

    @Override
    public String getReportId() {
        return "2904";
    }

    @Override
    public String getMenuId() {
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
    public void loadData() {
        // With refresh disabled, the filter dialog is shown only if the base class returns one. A
        // null dialog means nothing loads here.
        if (AppConfig.INSTANCE.isRefreshEnabled()) {
            refreshData();
        } else {
            BaseDialog fuelFilterDialog = getFilterDialog();
            if (fuelFilterDialog != null) {
                fuelFilterDialog.show();
            }
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        ((FuelSummaryBinding) getBinding()).noDataLayout.content.messageText.setText("");
        getPresenter().loadFuelFillDrain(getStartDate(), getEndDate(), companyIds, branchIds, vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerSpec() {
        // The shimmer layout shows 3 placeholder cards while loading.
        return new Pair(R.layout.lay_fuel_refill_summary_card_shimmer_item, 3);
    }

    @Override
    public ArrayList<FuelFillDrainSummaryItem> onEmptyData(Object data) {
        ((FuelSummaryBinding) getBinding()).noDataLayout.content.messageText.setText(getString(R.string.no_data_available));
        return super.onEmptyData(data);
    }

    @Override
    public BaseDialog createLoader() {
        return new FuelFilterDialog(requireActivity(), this);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.fill_drain_summary);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return FuelFillDrainSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void applyFilter(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // Set before refreshData, although the fuel fetch does not take a status.
        status = "Filter";
        refreshData();
        logEvent("report_filter", getReportName());
    }

    @Override
    public String getReportName() {
        return "fuel_fill_drain_summary";
    }

    @Override
    public String getObjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void openDetail(FuelFillDrainSummaryItem item) {
        // Filter type 0 opens the detail list, any other type the card screen
        startActivity((getFilterType().getValue() == 0 ? new Intent(requireActivity(), FuelFillDrainDetailActivityNew.class) : new Intent(requireActivity(), FuelDetailCardActivity.class))
                .putExtra("FuelFillDrainSummaryData", item)
                .putExtra("from", getStartDate().getTimeInMillis())
                .putExtra("to", getEndDate().getTimeInMillis()));
        // Resets the shared search query after leaving, so the summary list is not still filtered
        // on return.
        getViewModel().setSearchQuery("");
    }

    @Override
    public ReportTableAdapter<FuelFillDrainSummaryItem> createTableData(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
