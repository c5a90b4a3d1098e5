package lockunlock;

import basedialog.BaseDialog;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.ReportSummaryAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.LockUnlockSummaryItem;
import welratec.trakzee.reports.lockunlock.LockUnlockDetailActivity;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import title.TitleItem;

import basefragment.BaseReportFragment;

public final class LockUnlockSummaryFragment extends BaseReportFragment<LockUnlockSummaryItem> implements FilterDialog.FilterDialogListener {

    private String vehicleIds = "";

    @Override
    public String getReportCode() {
        return "3232";
    }

    @Override
    public String getReportId() {
        return "3232";
    }

    @Override
    public String getReportTitle() {
        return requireActivity().getString(R.string.lock_unlock_summary);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.lock_unlock_summary);
    }

    @Override
    public String getOverviewTitle() {
        return "Overview";
    }


    @Override
    public void refreshData() {
        super.refreshData();
        getViewModel().loadLockUnlockSummary(getStartDate(), getEndDate(), vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_lock_unlock_summary_card_shimmer_item, 5);
    }

    @Override
    public BaseDialog createProgressDialog() {
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void loadData() {
        BaseDialog progressDialog = getProgressDialog();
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
    public void openDetail(LockUnlockSummaryItem item) {
        startActivity(createIntent(LockUnlockDetailActivity.class).putExtra("lockUnlockData", item));
    }

    @Override
    public ReportTableAdapter<LockUnlockSummaryItem> createTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");

        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getCornerLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public ReportSummaryAdapter createAdapter(){
        return new ReportSummaryAdapter();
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

        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setRefreshSource("Filter");
        refreshData();
        logEvent("report_filter",getReportKey());
    }

}
