/*
 * Summary report on BaseReportFragment. It supplies fixed ids, a report key and localized titles,
 * and builds its table, list source and filter dialog. Data loads through the view model with the
 * current date range, vehicleIds and distance. initReport loads at once for subscribed users and
 * otherwise shows the filter dialog, whose applyFilterWithValue callback stores the selection and
 * reloads. A row tap opens the detail screen and a playback request opens PlaybackActivity, each
 * carrying the current from and to times in milliseconds.
 */
package drarerio;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import base.BaseReportFragment;
import datasource.FuelTripCostDataSource;
import dialog.BaseDialog;
import app.filter.DrareRioPresenter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import tablemodel.FuelTripCostTableModel;
import za.TitleItem;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.FuelTripSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fueltripcostsummary.FuelTripDetailActivity;

public final class DrareRioSummaryReport extends BaseReportFragment<FuelTripSummaryItem> implements DrareRioPresenter.FuelTripTableListener, FuelTripCostTableModel.FuelTripTableCallback {
    /**
     * Has no initial value, so it stays null until applyFilterWithValue stores a selection; a load
     * started by initReport before any filter passes null.
     */
    private String vehicleIds;
    /**
     * Distance filter kept as text for the load call: empty until a filter is applied, then the
     * dialog's int as a string, e.g. 25 becomes "25".
     */
    private String distance = "";

    @Override
    public String getReportId() {
        return "3288";
    }

    @Override
    public String getFeatureId() {
        return "3287";
    }

    @Override
    public String getReportKey() {
        return "fuel_trip_cost_summary";
    }

    @Override
    public String getToolbarTitle() {
            // requireActivity throws if the fragment is not attached, and the Intrinsics check
            // throws rather than let a null title through.
            String fuel_trip_cost_summary = requireActivity().getString(R.string.TRIP_FUEL_COST);
        Intrinsics.checkNotNullExpressionValue(fuel_trip_cost_summary, "requireActivity().getStr\u2026(R.string.TRIP_FUEL_COST)");
        return fuel_trip_cost_summary;
    }

    @Override
    public String getCornerText() {
        String master_object = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(master_object, "requireActivity().getStr…g(R.string.master_object)");
        return master_object;
    }

    @Override
    public String getCategory() {
            return "Overview";
    }

    @Override
    public String getTitle() {
        String trip_summary = requireActivity().getString(R.string.fuel_trip_cost_summary);
        Intrinsics.checkNotNullExpressionValue(trip_summary, "requireActivity().getStr\u2026g.fuel_trip_cost_summary)");
        return trip_summary;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Runs after super.loadData and reads vehicleIds and distance at call time, so callers
        // must store new filter values before calling this.
        getViewModel().loadDrareRioSummary(getFromCalendar(), getToCalendar(), vehicleIds, getFeatureId(), distance);
    }

    @Override
    public void initReport() {
        // Unsubscribed users get the filter dialog instead of data, and nothing loads until
        // applyFilterWithValue runs; if getFilterDialog returns null, nothing is shown or loaded.
        if (AppConfig.subscriptionState.isSubscribed()) {
            loadData();
        } else {
            BaseDialog loginDialog = getFilterDialog();
            if (loginDialog != null) {
                loginDialog.show();
            }
        }
    }

    @Override
    public void onItemClick(FuelTripSummaryItem fuelTripSummaryItem) {
        startActivity(new Intent(getActivity(), FuelTripDetailActivity.class)
                .putExtra("fuelTripSummaryData", fuelTripSummaryItem)
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis())
                .putExtra("datePosition", getDatePosition()));
        // The session detail filter is reset to an empty string only after the detail activity has
        // been started.
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public void openPlayback(FuelTripSummaryItem tripSummaryItem) {
        // The null check reports the parameter as "item"; the extras carry the vehicle's id, speed
        // unit and type, plus fromTripDetail set to true.
        Intrinsics.checkNotNullParameter(tripSummaryItem, "item");
        startActivity(new Intent(getActivity(), PlaybackActivity.class)
                .putExtra("vehicleId", tripSummaryItem.getVehicleId())
                .putExtra("speedUnit", tripSummaryItem.getSpedUnit())
                .putExtra("vehicleType", tripSummaryItem.getVehicleType())
                .putExtra("fromTripDetail", true)
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis()));
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        // Column titles come from the item type's companion, built from the headers with the
        // activity as context.
        FuelTripSummaryItem.Companion companion = FuelTripSummaryItem.Companion;
        FragmentActivity requireContext = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireActivity()");
        return companion.getTitleItems(requireContext, list);
    }

    @Override
    public void applyFilterWithValue(String companyIds, String branchIds, String vehicleIds, int distance) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // companyIds and branchIds are only null-checked, not stored. The order is: store the
        // filters, refresh the options menu, record the last action, reload, then log the filter
        // event with the report key.
        this.vehicleIds = vehicleIds;
        this.distance = String.valueOf(distance);
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public FuelTripCostDataSource createAdapter() {
        return new FuelTripCostDataSource(this);
    }

    @Override
    public DrareRioPresenter createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // This fragment, which implements DrareRioPresenter.FuelTripTableListener, is passed to
        // the presenter.
        return new DrareRioPresenter(requireActivity, this);
    }

    @Override
    public FuelTripCostTableModel createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> arrayList, ArrayList<TitleItem> arrayList2, String str) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(arrayList, "titleItems");
        Intrinsics.checkNotNullParameter(arrayList2, "bottomTextItems");
        Intrinsics.checkNotNullParameter(str, "cornerText");
        // The fragment is handed to the table model as its FuelTripTableCallback.
        return new FuelTripCostTableModel(fixTableLayout, arrayList, arrayList2, str, this);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Pairs the fuel trip shimmer card layout with the count 4.
        return new Pair<>(R.layout.lay_fuel_trip_summary_card_shimmer_item, 4);
    }
}
