/*
 * Builds the efficiency summary report on top of BaseReportFragment by supplying titles, keys,
 * ids, a loading placeholder, a filter dialog and both list and table adapters. initReport loads
 * at once when the subscription is active and otherwise opens FilterDialog. Applying that dialog
 * stores the vehicle selection, refreshes the options menu, marks the last action as Filter,
 * reloads and logs the event. Each load runs the base loadData and then asks the view model for
 * the summary between the from and to calendars for vehicleIds. Tapping a row opens the object
 * detail screen with the row and the current date range.
 */
package efficiency;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import summary.SummaryAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.efficiency.ObjectEfficiencyDetailActivity;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import za.TitleItem;

import base.BaseReportFragment;

public final class EfficiencySummaryFragment extends BaseReportFragment<EfficiencySummaryItem> implements FilterDialog.FilterDialogListener {

    /**
     * Empty until onFilterApplied stores a selection; passed to loadSummary as it stands.
     */
    private String vehicleIds = "";

    @Override
    public SummaryAdapter createAdapter() {
        return new SummaryAdapter();
    }

    @Override
    public void onItemClick(EfficiencySummaryItem item) {
        // from and to are sent as epoch milliseconds (Calendar to Date to long) together with
        // datePosition, so the detail screen receives the same range the summary used.
        startActivity(new Intent(getActivity(), ObjectEfficiencyDetailActivity.class)
                .putExtra("objectEfficiencySummaryData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // The session's detail filter is reset to an empty string after the launch call.
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.efficiency_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…tring.efficiency_summary)");
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        getViewModel().loadSummary(getFromCalendar(), getToCalendar(), vehicleIds);
    }

    /**
     * Pairs the shimmer layout resource with the number 4 for the base class to use while rows
     * load.
     */
    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_object_efficiency_summary_card_shimmer_item, 4);
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return new FilterDialog(activity, this);
    }

    /**
     * The toolbar uses the shorter efficiency string, while getTitle returns efficiency_summary.
     */
    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.efficiency);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.efficiency)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        EfficiencySummaryItem.Companion companion = EfficiencySummaryItem.Companion;
        FragmentActivity requires = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requires, "requireActivity()");
        return companion.getTitleItems(requires, headers);
    }

    @Override
    public String getReportKey() {
        return "Efficiency_summary";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public ReportTableAdapter<EfficiencySummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "3339";
    }

    @Override
    public String getFeatureId() {
        return "2891";
    }

    @Override
    public void initReport() {
        if (AppConfig.SubscriptionState.isActive()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * The vehicle selection is stored before loadData so the reload fetches it; the company and
     * branch ids are only null-checked. The event is logged after the reload is requested, tagged
     * with this report's key.
     */
    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        this.vehicleIds = vehicleIds;
        // Asks the activity to rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }
}
