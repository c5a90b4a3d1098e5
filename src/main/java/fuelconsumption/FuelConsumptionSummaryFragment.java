package fuelconsumption;

import androidx.core.content.ContextCompat;

import adapter.ReportTableAdapter;

import base.BaseReportFragment;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.FuelFilterDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import recycler.RecyclerConfig;

import table.TitleItem;

import geofencevisit.BaseDialog;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FuelConsumptionItem;
import welratec.trakzee.models.Header;

/**
 * Summary report of fuel consumption. Company, branch and vehicle filters come from
 * FuelFilterDialog, and the results are shown in a ReportTableAdapter table.
 */
public final class FuelConsumptionSummaryFragment extends BaseReportFragment<FuelConsumptionItem>
        implements FuelFilterDialog.Listener {
    public static final Companion Companion = new Companion();

    @Override
    public String getScreenTitle() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.consumption_summary);
    }

    @Override
    public String getReportName() {
        return "fuel_consumption_summary";
    }

    @Override
    public String getFirstColumnTitle() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getModuleId() {
        return "3455";
    }

    @Override
    public ReportTableAdapter<FuelConsumptionItem> createTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return new ReportTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );
    }

    /**
     * The company, branch and vehicle ids start as "0". Every request sent before the first filter
     * is applied uses these values.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";

    @Override
    public RecyclerConfig createRecyclerConfig() {
        return new RecyclerConfig();
    }

    @Override
    public void reloadData() {
        // The base reload runs first, and only then is the fuel summary requested with the current
        // dates and ids.
        super.reloadData();
        getVMReport().getFuelConsumptionSummary(getStartDate(), getEndDate(), companyIds, branchIds, vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_fuel_consumption_summary_card_shimmer_item, 4);
    }

    @Override
    public BaseDialog createProgressDialog() {
        return new FuelFilterDialog(requireActivity(), this);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.CONSUMPTION_SUMMARY);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return FuelConsumptionItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        // All three ids must be stored before reloadData() below, because that request reads these
        // fields.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        logAction("Filter");
        reloadData();
        sendFilterAnalytics("report_filter", getReportName());
    }

    @Override
    public String getFilterSummary() {
        return "";
    }

    @Override
    public void setupTable() {
        // A tablet loads data straight away with the default ids. A phone opens the filter dialog
        // instead, and its data load waits until applyFilter() is called.
        if (AppConfig.Companion.isTablet()) {
            reloadData();
        } else {
            BaseDialog dialog = getProgressDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        ReportTableAdapter<FuelConsumptionItem> adapter = getAdapter();
        // The header text colour is set only when an adapter already exists. Otherwise this step
        // is skipped without any error.
        if (adapter != null) {
            adapter.setVerticalHeaderTextColor((position, textView, imageView, view) -> {
                textView.setTextColor(
                        ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorThemeFont
                        )
                );
                // The listener is a Kotlin function type, so the lambda has to return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onItemSelected(FuelConsumptionItem data) {}

    public static final class Companion {
        private Companion() {}
    }
}
