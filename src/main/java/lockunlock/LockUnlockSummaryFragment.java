/*
 * Sets up the lock/unlock summary on the shared report base: fixed identifiers, a shimmer layout,
 * a plain table adapter, a card adapter, and column titles built from the server headers. It never
 * loads on its own. initReport opens the filter dialog, and the dialog's onFilterApplied stores
 * the chosen vehicle ids and calls loadData, which asks the view model for the summary over the
 * base class's date range. Tapping an item opens the detail screen with the item attached.
 */
package lockunlock;

import dialog.BaseDialog;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.LockUnlockSummaryItem;
import welratec.trakzee.reports.lockunlock.LockUnlockDetailActivity;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import za.TitleItem;

import base.BaseReportFragment;

public final class LockUnlockSummaryFragment extends BaseReportFragment<LockUnlockSummaryItem> implements FilterDialog.FilterDialogListener {

    /**
     * Empty until a filter is applied. Company and branch selections are not kept, only vehicle
     * ids.
     */
    private String vehicleIds = "";

    @Override
    public String getFeatureId() {
        // Feature id and report id share the same value.
        return "3232";
    }

    @Override
    public String getReportId() {
        return "3232";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.lock_unlock_summary);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.lock_unlock_summary);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }


    @Override
    public void loadData() {
        // The base class runs its own loading step before the view-model request is issued.
        super.loadData();
        getViewModel().loadLockUnlockSummary(getFromCalendar(), getToCalendar(), vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_lock_unlock_summary_card_shimmer_item, 5);
    }

    @Override
    public BaseDialog createFilterDialog() {
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void initReport() {
        // Nothing loads here. The first load waits until the user applies a filter, and if there
        // is no dialog the report stays empty.
        BaseDialog progressDialog = getFilterDialog();
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public String getReportKey() {
        return "lock_unlock_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return LockUnlockSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void onItemClick(LockUnlockSummaryItem item) {
        // The item goes in as an intent extra, so LockUnlockSummaryItem must be Serializable or
        // Parcelable for this putExtra to compile.
        startActivity(createIntent(LockUnlockDetailActivity.class).putExtra("lockUnlockData", item));
    }

    @Override
    public ReportTableAdapter<LockUnlockSummaryItem> createTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");

        // A plain table adapter with no cell colorizer, unlike the temperature report.
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public ReportCardAdapter<LockUnlockSummaryItem> createAdapter(){
        return new ReportCardAdapter<>();
    }

    @Override
    public void onFilterApplied(
            String companyIds,
            String branchIds,
            String vehicleIds
    ) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");

        // Stored before loadData, which reads this field when it builds the request.
        this.vehicleIds = vehicleIds;
        // Rebuilds the options menu so it can reflect the new filter.
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        // Logged after the load is started, under this report's key.
        logEvent("report_filter",getReportKey());
    }

}
