/*
 * Sets up the shared report base for a consumption summary table filtered by company, branch and
 * vehicle. All three ids start as "0" and are replaced together when the fuel filter dialog
 * reports a choice. After that the fragment records "Filter" as the last action, reloads and logs
 * the filter event. loadData runs the base step first, then requests the summary for the base's
 * date range and the stored ids. Startup loads at once on tablets or opens the filter dialog
 * elsewhere, then sets a header colour binder on the table adapter if one exists.
 */
package fuelconsumption;

import androidx.core.content.ContextCompat;

import table.ReportTableAdapter;

import base.BaseReportFragment;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.FuelFilterDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import recycler.RecyclerConfig;

import za.TitleItem;

import dialog.BaseDialog;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FuelConsumptionItem;
import welratec.trakzee.models.Header;

public final class FuelConsumptionSummaryFragment extends BaseReportFragment<FuelConsumptionItem>
        implements FuelFilterDialog.Listener {
    /**
     * A single shared instance of the nested Companion class; that class has only a private
     * constructor and no members.
     */
    public static final Companion Companion = new Companion();

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.consumption_summary);
    }

    @Override
    public String getReportKey() {
        return "fuel_consumption_summary";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getFeatureId() {
        return "3455";
    }

    @Override
    public ReportTableAdapter<FuelConsumptionItem> createTableAdapter(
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
     * Filter ids sent with every request. A tablet's first load runs before any filter, so it
     * sends "0" for all three.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";

    @Override
    public RecyclerConfig createAdapter() {
        // Returns a new RecyclerConfig on each call; the object is not kept by this fragment.
        return new RecyclerConfig();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The five arguments go in a fixed order: from calendar, to calendar, then company, branch
        // and vehicle ids.
        getViewModel().getFuelConsumptionSummary(getFromCalendar(), getToCalendar(), companyIds, branchIds, vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_fuel_consumption_summary_card_shimmer_item, 4);
    }

    @Override
    public BaseDialog createFilterDialog() {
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
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // All three ids are replaced before the reload, so the request never mixes old and new
        // filter values.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // Marks "Filter" as the base's last action before the reload starts, so it is already set
        // while that request is made.
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public void initReport() {
        if (AppConfig.Companion.isTablet()) {
            loadData();
        } else {
            // Phones show the filter first, and the first request comes from onFilterApplied after
            // a choice.
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        ReportTableAdapter<FuelConsumptionItem> adapter = getTableAdapter();
        if (adapter != null) {
            adapter.setVerticalHeaderBinder((position, textView, imageView, view) -> {
                // The colour is resolved against requireActivity, which throws
                // IllegalStateException if the binder runs while the fragment is not attached.
                textView.setTextColor(
                        ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorThemeFont
                        )
                );
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Row clicks have no effect in this report.
     */
    @Override
    public void onItemClick(FuelConsumptionItem data) {}

    public static final class Companion {
        private Companion() {}
    }
}
