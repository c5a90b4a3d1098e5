/*
 * Summary report on BaseReportFragment, titled with the battery_charge_discharge_history string.
 * It returns fixed ids and a report key, and loads rows through the view model for the current
 * date range and the selected vehicleIds. initReport loads at once when subscribed and otherwise
 * shows the filter dialog, whose onFilterApplied callback stores the vehicle ids and reloads.
 * Tapping a row opens LorvoTiaDetailActivity with the item and the range in milliseconds. Rows
 * render through a plain ReportTableAdapter, and no list adapter is made.
 */
package lorvotia;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import base.BaseReportFragment;
import dialog.BaseDialog;
import app.filter.FilterDialog;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import reportmodel.ReportItem;
import table.ReportTableAdapter;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.LorvoTiaSummaryItem;
import welratec.trakzee.reports.lorvotia.LorvoTiaDetailActivity;

public final class LorvoTiaSummaryReport extends BaseReportFragment<LorvoTiaSummaryItem> implements FilterDialog.FilterDialogListener {
    /**
     * Starts empty rather than null, so a load from initReport before any filter sends an empty
     * string.
     */
    private String vehicleIds = "";

    @Override
    public String getFeatureId() {
        return "3514";
    }

    @Override
    public String getReportId() {
        return "3515";
    }

    @Override
    public void initReport() {
        // Without a subscription nothing loads here; loading waits for onFilterApplied, and a null
        // dialog leaves the screen unloaded.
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
    public String getReportKey() {
        return "battery_charge_discharge_summary";
    }

    @Override
    public String getToolbarTitle() {
            // The toolbar and the report title share the same string resource; the Intrinsics
            // check throws instead of returning null.
            String title = requireActivity().getString(R.string.battery_charge_discharge_history);
        Intrinsics.checkNotNullExpressionValue(title, "requireActivity().getStr\u2026charge_discharge_history)");
        return title;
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
        String reviewattendana = requireActivity().getString(R.string.battery_charge_discharge_history);
        Intrinsics.checkNotNullExpressionValue(reviewattendana, "requireActivity().getStr\u2026charge_discharge_history)");
        return reviewattendana;
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Passes this fragment, a FilterDialog.FilterDialogListener, so the selection arrives in
        // onFilterApplied.
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public void loadData() {
        super.loadData();
        // vehicleIds is read when this is called, so onFilterApplied assigns it first.
        getViewModel().loadLorvoTiaSummary(getFromCalendar(), getToCalendar(), vehicleIds, getFeatureId());
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Company and branch ids are checked but not kept. No last action is recorded before the
        // reload, and the filter event is logged after it.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        loadData();
        logEvent("report_filter", getReportKey());
    }

    public void openDetailScreen(LorvoTiaSummaryItem lorvoTiaSummaryItem) {
        // from and to are the calendars' Date millis, the same instant as getTimeInMillis; the
        // session detail filter is left unchanged here.
        startActivity(new Intent(getActivity(), LorvoTiaDetailActivity.class)
                .putExtra("lorvoTiaData", lorvoTiaSummaryItem)
                .putExtra("from", (getFromCalendar().getTime()).getTime())
                .putExtra("to", (getToCalendar().getTime()).getTime())
                .putExtra("datePosition", getDatePosition()));
    }

    @Override
    public void onItemClick(LorvoTiaSummaryItem item) {
        // The cast is to the already declared type, so this just forwards to openDetailScreen.
        openDetailScreen((LorvoTiaSummaryItem) item);
    }

    @Override
    public ArrayList buildTitleItems(List list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        LorvoTiaSummaryItem.Companion companion = LorvoTiaSummaryItem.Companion;
        FragmentActivity requireContext = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireActivity()");
        return companion.getTitleItems(requireContext, list);
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList arrayList, ArrayList arrayList2, String str) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(arrayList, "titleItems");
        Intrinsics.checkNotNullParameter(arrayList2, "bottomTextItems");
        Intrinsics.checkNotNullParameter(str, "cornerText");
        // Builds a generic table adapter from the checked arguments, with no callback argument.
        return new ReportTableAdapter<>(fixTableLayout, arrayList, arrayList2, str);
    }

    @Override
    public Void createAdapter() {
        // Returns null through the Void type, so this report supplies no list adapter object.
        return null;
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Pairs the trip summary shimmer card layout with the count 6.
        return new Pair<Integer, Integer>(R.layout.lay_trip_summary_card_shimmer_item, 6);
    }
}
