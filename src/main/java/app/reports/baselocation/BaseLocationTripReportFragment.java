/*
 * Presents base-location trip summaries in a fixed table, driven by the base report fragment
 * through the overrides here. When auto-load is on, initReport loads immediately; otherwise it
 * shows the filter dialog. A confirmed selection returns through onFilterApplied, which keeps the
 * vehicle ids and triggers loadData. loadData asks the view model for trips between the from and
 * to calendars for those vehicles. onItemClick casts each tapped row and passes it to openDetail,
 * which opens the detail screen for that trip summary.
 */
package app.reports.baselocation;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.BaseLocationTripItem;
import welratec.trakzee.reports.geofanceaddress.baselocationtrip.BaseLocationDetailActivity;

import table.ReportTableAdapter;

import dialog.BaseDialog;

import app.filter.FilterDialog;

import app.ui.FilterableAdapter;

import base.BaseReportFragment;

public final class BaseLocationTripReportFragment extends BaseReportFragment implements FilterDialog.FilterDialogListener {

    /**
     * Holds the last confirmed vehicle ids. It is empty until a filter is applied and is sent
     * as-is with each load.
     */
    private String vehicleFilter = "";

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    // This report has no list adapter.
    @Override
    public FilterableAdapter createAdapter() {
        return null;
    }

    @NonNull
    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // This fragment is the dialog's listener, so applying a filter calls back into
        // onFilterApplied below.
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.base_location_trip_summery);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…se_location_trip_summery)");
        return string;
    }

    @NonNull
    @Override
    public ArrayList buildTitleItems(@NonNull List headers) {
        BaseLocationTripItem.Companion companion = BaseLocationTripItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The item companion builds the header cells from the supplied header list and the host
        // activity.
        return companion.getTitleItems(requireActivity, headers);
    }

    @NonNull
    @Override
    public ReportTableAdapter<BaseLocationTripItem> createTableAdapter(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList titleItems, @NonNull ArrayList bottomTextItems, @NonNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public void openDetail(BaseLocationTripItem data) {
        // Sends the trip row, the range bounds in epoch milliseconds and the current date position
        // to the detail screen.
        startActivity(new Intent(getActivity(), BaseLocationDetailActivity.class)
                .putExtra("baseLocationSummeryData", data)
                .putExtra("from", getFromCalendar().getTimeInMillis()).putExtra("to", getToCalendar().getTimeInMillis())
                .putExtra("datePosition", getDatePosition()));
        // Resets the session detail filter to empty after every detail launch.
        getSessionHelper().setDetailFilter("");
    }

    // Forwards the generic item to the typed overload.
    @Override
    public void onItemClick(Object item) {
        // An item of any other type makes this cast throw ClassCastException.
        openDetail((BaseLocationTripItem) item);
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
        // This key is also the value logged with the report_filter event.
        return "base_location_trip_summery";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "3008";
    }

    @NonNull
    @Override
    public String getFeatureId() {
        return "3009";
    }

    @NonNull
    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.base_location_trip_summery);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…se_location_trip_summery)");
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The request reads vehicleFilter and both calendars at call time, after the base loadData
        // has run.
        getViewModel().loadBaseLocationTrips(getFromCalendar(), getToCalendar(), vehicleFilter);
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // Only vehicle ids are kept; the company and branch ids are ignored.
        this.vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        // The event is logged after the reload has started, keyed by this report.
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void initReport() {
        // With auto-load off, the filter dialog is the only way to start a load; if
        // getFilterDialog returns null, nothing loads and nothing is shown.
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
