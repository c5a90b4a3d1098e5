/*
 * Shows a fuel abnormal summary report for a chosen time range and vehicle selection, on top of
 * the shared report fragment base. When the report starts, it either loads at once or opens the
 * filter dialog first, depending on the app's auto-load setting. Applying the filter stores the
 * chosen vehicle ids, refreshes the options menu, reloads and logs the action. loadData asks the
 * view model for the summary using the base calendars, the stored vehicle ids and the request
 * options. Tapping a row opens a detail screen with that row and the current range.
 */
package syratec;

import android.content.Intent;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.FuelAbnormalSummaryAdapter;

import androidx.fragment.app.FragmentActivity;

import dialog.BaseDialog;
import app.filter.FilterDialog;
import base.BaseReportFragment;

import kotlin.jvm.internal.Intrinsics;

import za.TitleItem;

import com.bpntrack.bpntrackv2.R;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.SyraTecSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.syratec.SyraTecDetailActivity;

import table.ReportTableAdapter;

public final class SyraTecSummaryFragment extends BaseReportFragment<SyraTecSummaryItem> implements FilterDialog.FilterDialogListener {
    /**
     * Holds "0" until onFilterApplied replaces it, and loadData sends whatever value is current.
     */
    private String vehicleIds = "0";

    @Override
    public ReportTableAdapter<SyraTecSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        SyraTecSummaryItem.Companion companion = SyraTecSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // column titles can only be built while it is hosted.
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public void initReport() {
        // With auto-load on, data is requested immediately. Otherwise the user has to pick a
        // filter first, and if the base supplies no dialog nothing loads here.
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
            return;
        }
        BaseDialog filterDialog = getFilterDialog();
        if (filterDialog == null) {
            return;
        }
        filterDialog.show();
    }

    @Override
    public void onItemClick(SyraTecSummaryItem report) {
        // The range is passed as epoch milliseconds, from getTime().getTime(), alongside the
        // clicked item and the selected date position, so the detail screen can show the same
        // period.
        startActivity(new Intent(getActivity(), SyraTecDetailActivity.class).putExtra("fuelTripSummaryData", report).putExtra("from", getFromCalendar().getTime().getTime()).putExtra("to", getToCalendar().getTime().getTime()).putExtra("datePosition", getDatePosition()));
        // Clears the detail filter stored in the session after the detail screen is launched.
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.fuel_abnormal_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ng.fuel_abnormal_summary)");
        return string;
    }

    @Override
    public String getFeatureId() {
        return "3462";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public String getReportId() {
        return "3459";
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public kotlin.Pair<Integer, Integer> getShimmerLayout() {
        return new kotlin.Pair<>(R.layout.lay_fuel_abnormal_summary_card_shimmer_item, 3);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // The field has to be set before loadData runs, because loadData reads it to build the
        // request.
        this.vehicleIds = vehicleIds;
        // Asks the activity to rebuild its options menu so that it reflects the new filter.
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        // Reloads with the new selection, then records a "report_filter" event under this report's
        // key.
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportKey() {
        return "fuel_abnormal_summary";
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.FUEL_ABNORMAL_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ng.FUEL_ABNORMAL_SUMMARY)");
        return string;
    }

    @Override
    public void loadData() {
        // The base class work runs first, and only then is the summary request sent to the view
        // model.
        super.loadData();
        getViewModel().getSyraTecSummary(getFromCalendar(), getToCalendar(), this.vehicleIds, getRequestOptions());
    }

    @Override
    public FuelAbnormalSummaryAdapter createAdapter() {
        return new FuelAbnormalSummaryAdapter();
    }
}
