/*
 * Runs the e-lock status summary report. Rows are loaded for a date range, a status, company and
 * branch filters and an index, shown as cards or a table, and a tapped row opens a map screen. The
 * company-branch filter dialog calls onSelectionConfirmed, which stores the choice, switches the
 * status to "Filter" and reloads. Whether the first load happens at once or waits for a selection
 * depends on the auto-load setting.
 */
package app.cyvilix;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.jobdetail.CyviLixTableAdapter;

import sf.CyviLixCardAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.CyviLixItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.cyvilix.CyviLixMapActivity;

import app.filter.CompanyBranchFilterDialog;

import za.TitleItem;

import base.BaseReportFragment;

public final class CyviLixSummaryFragment extends BaseReportFragment<CyviLixItem> implements CompanyBranchFilterDialog.OnFilterApplyListener {
    private String vehicleNo = "";
    /**
     * Starts as "Open" and becomes "Filter" after the first confirmed selection.
     */
    private String reportStatus = "Open";
    /**
     * Company and branch stay at "0" until a selection is confirmed.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private CompanyBranchFilterDialog filterDialog;
    /**
     * Starts at 0 and is replaced by the index from the filter dialog; it is the last argument of
     * every summary request.
     */
    private int pageIndex;

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public CyviLixCardAdapter createAdapter() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return new CyviLixCardAdapter(activity);
    }

    @Override
    public String getFeatureId() {
        // This report returns an empty feature id.
        return "";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        CyviLixItem.Companion companion = CyviLixItem.Companion;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, list);
    }

    @Override
    public String getReportKey() {
        return "elock_status_summary";
    }

    @Override
    public CyviLixTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Uses the report-specific table adapter, built from the titles, bottom texts and corner
        // text passed in.
        return new CyviLixTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);

    }

    @Override
    public void initReport() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // A filter dialog is kept in filterDialog before the report decides whether to load.
        this.filterDialog = new CompanyBranchFilterDialog(activity, this);
        // With auto-load on, rows are fetched at once. Otherwise the filter dialog is shown when
        // one is available, and nothing is requested until a selection is confirmed.
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The request carries the vehicle number, which starts empty and is never changed here,
        // together with the date range, status, and the company, branch and lock status chosen.
        getViewModel().getCyviLixSummary(this.vehicleNo, getFromCalendar(), getToCalendar(), this.reportStatus, companyIds, branchIds, pageIndex);
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return new CompanyBranchFilterDialog(activity, this);
    }

    @Override
    public String getReportId() {
        return "3229";
    }

    @Override
    public String getTitle() {
        String text = requireActivity().getString(R.string.elock_status);
        Intrinsics.checkNotNullExpressionValue(text, "requireActivity().getString(R.string.elock_status)");
        return text;
    }

    @Override
    public String getToolbarTitle() {
        String text = requireActivity().getString(R.string.ELOCK_STATUS_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(text, "requireActivity().getStr\u2026ing.ELOCK_STATUS_SUMMARY)");
        return text;
    }

    @Override
    public String getCornerText() {
        // Unlike the other text getters here, the result is returned without a null check.
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Pairs the shimmer card layout with the number 4.
        return new Pair<>(R.layout.lay_elock_status_summary_card_shimmer_item, 4);
    }

    @Override
    public void onItemClick(CyviLixItem cyviLixItem) {
        // The map screen receives the vehicle number under vehicleNo and the tapped row under
        // cyviLixItem.
        startActivity(new Intent(this.getContext(), CyviLixMapActivity.class).putExtra("vehicleNo", this.vehicleNo).putExtra("cyviLixItem", cyviLixItem));
    }

    @Override
    public void onSelectionConfirmed(String companyIds, String branchIds, int index) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        // The selection and index are stored before loadData so the request carries them. The menu
        // is rebuilt and the status set first, and the filter event is logged after the load has
        // started.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        // The index argument is the lock status chosen (Lock 4470, Unlock 4471), sent with the next load.
        this.pageIndex = index;
        requireActivity().invalidateOptionsMenu();
        this.reportStatus = "Filter";
        loadData();
        logEvent("report_filter", getReportKey());
    }


}
