/*
 * Trip summary report on BaseReportFragment. It returns fixed ids, the trip_ev_summary key and
 * localized titles, and loads rows through the view model for the date range and the chosen
 * vehicleIds. initReport loads at once when subscribed; otherwise it shows the filter dialog, and
 * onFilterApplied stores the vehicle ids, records the "Filter" action and reloads. A row tap opens
 * SyveZoDetailActivity with the item and range, then clears the session detail filter. Rows render
 * in a plain ReportTableAdapter, with no list adapter.
 */
package syvezo;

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
import welratec.trakzee.models.SyveZoSummaryItem;
import welratec.trakzee.reports.syvezo.SyveZoDetailActivity;

public final class SyveZoSummaryReport extends BaseReportFragment<SyveZoSummaryItem> implements FilterDialog.FilterDialogListener {
    /**
     * Empty until onFilterApplied runs, so a load from initReport sends an empty string for
     * vehicles.
     */
    private String vehicleIds = "";

    @Override
    public String getFeatureId() {
        return "3506";
    }

    @Override
    public String getReportId() {
        return "3507";
    }

    @Override
    public void initReport() {
        // Unsubscribed users see the filter dialog, and data waits for its callback; if
        // getFilterDialog returns null, nothing loads.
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
        return "trip_ev_summary";
    }

    @Override
    public String getToolbarTitle() {
            // The toolbar uses TRIP_SUMMARY while getTitle uses trip_summary; each Intrinsics
            // check throws instead of returning null.
            String string = requireActivity().getString(R.string.TRIP_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.TRIP_SUMMARY)");
        return string;
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.master_object)");
        return string;
    }

    @Override
    public String getCategory() {
            return "Overview";
        }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.trip_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.trip_summary)");
        return string;
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // This fragment is passed as the dialog's listener, so the selection arrives in
        // onFilterApplied.
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Sends its own id, getFeatureId, not the detail's getReportId.
        getViewModel().loadSyveZoSummary(getFromCalendar(), getToCalendar(), vehicleIds, getFeatureId());
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Order matters: vehicleIds is stored before loadData reads it, the last action is set to
        // "Filter" before the reload, and logging comes last; company and branch ids are not kept.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    public void openDetailScreen(SyveZoSummaryItem syveZoSummaryItem) {
        // The item goes under "tripSummaryData", and from and to as Date millis, equal to
        // getTimeInMillis.
        startActivity(new Intent(getActivity(), SyveZoDetailActivity.class)
                .putExtra("tripSummaryData", syveZoSummaryItem)
                .putExtra("from", (getFromCalendar().getTime()).getTime())
                .putExtra("to", (getToCalendar().getTime()).getTime())
                .putExtra("datePosition", getDatePosition()));
        // The detail filter is reset to empty only after the detail activity has been started.
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public void onItemClick(SyveZoSummaryItem obj) {
        // Casts to the declared type and simply forwards to openDetailScreen.
        openDetailScreen((SyveZoSummaryItem) obj);
    }

    @Override
    public ArrayList buildTitleItems(List list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        SyveZoSummaryItem.Companion companion = SyveZoSummaryItem.Companion;
        FragmentActivity requireContext = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireActivity()");
        return companion.getTitleItems(requireContext, list);
    }

    @Override
    public Void createAdapter() {
        // Returns null through Void, so this report provides no list adapter.
        return null;
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList arrayList, ArrayList arrayList2, String str) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(arrayList, "titleItems");
        Intrinsics.checkNotNullParameter(arrayList2, "bottomTextItems");
        Intrinsics.checkNotNullParameter(str, "cornerText");
        // Generic table adapter built from the checked arguments; no callback is passed in.
        return new ReportTableAdapter<>(fixTableLayout, arrayList, arrayList2, str);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Trip summary shimmer card layout paired with the count 6.
        return new Pair<>(R.layout.lay_trip_summary_card_shimmer_item, 6);
    }
}
