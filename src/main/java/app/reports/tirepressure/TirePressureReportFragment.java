/*
 * Shows per-vehicle tire-pressure data inside the base report framework. Instead of a fixed table
 * it uses a list adapter, whose wheel taps come back to this fragment. initReport always opens the
 * filter dialog. Its result arrives in onFilterApplied, which stores the vehicle id and calls
 * loadData; loadData parses that id and asks the view model for tire pressure over the from and to
 * range. prepareData stamps each wheel with its vehicle's id and number, so onWheelClick can open
 * the detail screen for a single tire from the wheel object alone.
 */
package app.reports.tirepressure;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import adapter.BaseTableAdapter;

import welratec.trakzee.extra.ProjectDefaults;
import welratec.trakzee.models.TPMSItem;
import welratec.trakzee.reports.chart.tirepressure.TirePressureDetailActivity;

import dialog.BaseDialog;

import app.filter.FilterDialog;

import table.ReportTableAdapter;

import base.BaseReportFragment;

public final class TirePressureReportFragment extends BaseReportFragment implements FilterDialog.FilterDialogListener, BaseTableAdapter.OnWheelClickListener {

    /**
     * Must hold a single decimal integer because loadData parses it. It starts as "0", so a load
     * before any filter requests vehicle id 0.
     */
    private String vehicleFilter = "0";

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // This fragment listens to the dialog, so a confirmed choice comes back through
        // onFilterApplied.
        return new FilterDialog(requireActivity, this, 0, true, 1, 4, null);
    }

    @Override
    public BaseTableAdapter createAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The adapter gets this fragment as its wheel-click listener, which routes tire taps to
        // onWheelClick.
        return new BaseTableAdapter(requireActivity, this);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.tire_pressure);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.tire_pressure)");
        return string;
    }

    @NonNull
    @Override
    public ArrayList buildTitleItems(@NonNull List headers) {
        // There are no header cells because this report draws its rows through the list adapter,
        // not a fixed table.
        return new ArrayList<>();
    }

    // This report has no fixed table.
    public ReportTableAdapter createTableAdapter(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList titleItems, @NonNull ArrayList bottomTextItems, @NonNull String cornerText) {
        return null;
    }

    public void openDetail(TPMSItem data) {

    }

    // Forwards the generic item to the typed overload.
    @Override
    public void onItemClick(Object item) {
        // Any item that is not a TPMSItem makes this cast throw ClassCastException.
        openDetail((TPMSItem) item);
    }

    @NonNull
    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @NonNull
    @Override
    public String getReportKey() {
        return "tire_pressure_chart";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "3513";
    }

    @NonNull
    @Override
    public String getFeatureId() {
        return "3513";
    }

    @NonNull
    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Gives the base class the placeholder layout for tire-pressure rows, paired with the
        // value 3.
        return new Pair<>(R.layout.lay_tire_pressure_shimmer_item, 3);
    }

    @NonNull
    @Override
    public ArrayList<TPMSItem> prepareData(@NonNull Object data) {
        ArrayList<TPMSItem> tmpList = null;
        // Anything that is not an ArrayList, including null, goes to the base implementation.
        // Element types are not checked here, so an element that is not a TPMSItem throws
        // ClassCastException in the loop below.
        if (data instanceof ArrayList) {
            tmpList = (ArrayList<TPMSItem>) data;
        }
        if (tmpList != null) {
            ArrayList<TPMSItem> allDevices = tmpList;
            // Tag every wheel with the id and number of the vehicle it belongs to.
            for (TPMSItem item : allDevices) {
                for (TPMSItem.TPMSWheel wheel : item.getTpmsWheels()) {
                    for (TPMSItem.Wheels tmpWheel : wheel.getWheels()) {
                        // Example: a vehicle with vid 12 and two wheel groups of four wheels each
                        // gives all eight wheels vehicle id 12 and that vehicle's number.
                        tmpWheel.setVehicleid(item.getVid());
                        tmpWheel.setObjectNo(item.getVehicleNumber());
                    }
                }
            }
            // The same list object is returned, now carrying the tagged wheels.
            return allDevices;
        } else {
            return super.prepareData(data);
        }
    }

    public int getChartType() {
        return 1;
    }

    @NonNull
    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.tire_pressure);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.tire_pressure)");
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        // After the base loadData, the view model receives the parsed id, both calendars and the
        // base class's request options.
        getViewModel().loadTirePressure(Integer.parseInt(vehicleFilter), getFromCalendar(), getToCalendar(), getRequestOptions());
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // Only vehicle ids are kept; company and branch ids are not used here.
        this.vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void initReport() {
        // This report never loads on start: it sets filter type 0 and then waits for the dialog,
        // and if getFilterDialog returns null nothing is shown.
        setFilterType(0);
        BaseDialog dialog = getFilterDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onWheelClick(int adapterPosition, @NonNull TPMSItem.Wheels wheelData) {
        // The wheel's graph data goes through the shared ProjectDefaults object rather than the
        // intent, and is set before the detail screen starts.
        ProjectDefaults.INSTANCE.setGraphData(wheelData.getGraphData());
        // The vehicle id and number come from the tags prepareData wrote onto the wheel; the range
        // goes as epoch milliseconds.
        startActivity(new Intent(requireActivity(), TirePressureDetailActivity.class)
                .putExtra("vehicle_id", wheelData.getVehicleid())
                .putExtra("vehicle_number", wheelData.getObjectNo())
                .putExtra("tire_id", wheelData.getWheelTireId())
                .putExtra("from", getFromCalendar().getTime().getTime()).putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // Resets the session detail filter after each tire detail launch.
        getSessionHelper().setDetailFilter("");
    }
}
