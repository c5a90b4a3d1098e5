/*
 * A report screen for the ignition summary, typed to IgnitionSummaryItem. It plugs into
 * BaseReportFragment through the same hooks as the other overview reports, and also supplies a
 * ReportAdapter list adapter and a shimmer placeholder. initReport either loads at once or shows
 * the filter dialog. Applying a filter stores the vehicle ids, updates the local filter state,
 * reloads and logs an event. Tapping an item opens IgnitionDetailActivity with that item and the
 * current date range as epoch milliseconds.
 */
package app.report.ignition;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.ReportAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.IgnitionSummaryItem;
import welratec.trakzee.reports.ignition.IgnitionDetailActivity;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import za.TitleItem;

import base.BaseReportFragment;

import dialog.BaseDialog;

public final class IgnitionOverviewFragment extends BaseReportFragment<IgnitionSummaryItem> implements FilterDialog.FilterDialogListener {
    /**
     * Null until a filter is applied, and passed to loadIgnitionSummary as it is, so an
     * auto-loaded first request sends null vehicle ids.
     */
    private String vehicleIds;
    /**
     * Starts as "Open" and becomes "Filter" once onFilterApplied runs.
     */
    private String filterState = "Open";

    @Override
    public ReportAdapter createAdapter() {
        return new ReportAdapter();
    }

    @Override
    public void onItemClick(IgnitionSummaryItem ignitionSummaryItem) {
        // The from and to extras are epoch milliseconds from the report calendars. The session's
        // detail filter is cleared right after launch.
        startActivity(new Intent(getActivity(), IgnitionDetailActivity.class).putExtra("ignitionSummaryData", ignitionSummaryItem).putExtra("from", getFromCalendar().getTime().getTime()).putExtra("to", getToCalendar().getTime().getTime()).putExtra("datePosition", getDatePosition()));
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.ignition_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….string.ignition_summary)");
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Runs the base loadData first, then requests the ignition summary for the current range,
        // vehicle ids and request options.
        getViewModel().loadIgnitionSummary(getFromCalendar(), getToCalendar(), this.vehicleIds, getRequestOptions());
    }

    @Override
    public kotlin.Pair<Integer, Integer> getShimmerLayout() {
        // Pairs the ignition card shimmer layout resource with the number 4. isShimmerEnabled
        // returns true, so this placeholder is used.
        return new kotlin.Pair<>(Integer.valueOf(R.layout.lay_ignition_summary_card_shimmer_item), 4);
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Parses the same "1427" string that getFeatureId returns, giving the int 1427 passed to
        // the dialog.
        int parseInt = Integer.parseInt("1427");
        return new FilterDialog(requireActivity, this, parseInt, false, 0, 24, null);
    }

    @Override
    public boolean isShimmerEnabled() {
        return true;
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.IGNITION_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….string.IGNITION_SUMMARY)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        IgnitionSummaryItem.Companion companion = IgnitionSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Builds the column headers from the server-given headers through IgnitionSummaryItem's
        // companion.
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public String getReportKey() {
        return "ignition_summary";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public ReportTableAdapter<IgnitionSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Builds a table adapter typed to IgnitionSummaryItem from the columns, bottom texts and
        // corner label.
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // The ids are stored before loadData, so the reload uses the new filter.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        this.filterState = "Filter";
        loadData();
        // Logged after the reload starts, using this report's key as the value.
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportId() {
        // The report id "1428" differs from the feature id "1427" returned by getFeatureId.
        return "1428";
    }

    @Override
    public void initReport() {
        // With auto-load off, nothing loads until the user applies the filter dialog. A null
        // dialog leaves the screen empty.
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public String getFeatureId() {
        return "1427";
    }
}
