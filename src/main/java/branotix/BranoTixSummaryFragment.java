/*
 * Builds a job-filtered summary report on top of BaseReportFragment by supplying its titles, keys,
 * ids, loading placeholder, filter dialog and table adapter. initReport either loads at once when
 * the subscription is active or opens the JobFilterDialog first. Applying that dialog calls
 * onFilterApply, which stores the job selection and reloads. Each load runs the base loadData and
 * then asks the view model for rows between the current from and to calendars for jobId. Tapping a
 * row opens the detail screen with that row attached.
 */
package branotix;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.BranoTixSummaryItem;

import table.ReportTableAdapter;

import app.jobfilter.JobFilterDialog;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import za.TitleItem;

import base.BaseReportFragment;

public final class BranoTixSummaryFragment extends BaseReportFragment<BranoTixSummaryItem> implements JobFilterDialog.OnFilterApplyListener {
    /**
     * Sent to loadBranoTix as it stands; "0" until apply stores a selection.
     */
    private String jobId = "0";

    /**
     * Supplies no list adapter to the base class.
     */
    @Override
    public Void createAdapter() {
        return null;
    }

    /**
     * The detail screen is named by a string, so it is resolved only when startActivity runs; the
     * row travels under the key branoTixSummaryData.
     */
    public void onItemClick(BranoTixSummaryItem item) {
        startActivity(new android.content.Intent().setClassName(requireActivity(), "welratec.trakzee.reports.branotix.BranoTixDetailActivity").putExtra("branoTixSummaryData", item));
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.job_fuel_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….string.job_fuel_summary)");
        return string;
    }

    /**
     * The base load runs before the view model request, and the request reads jobId at call time,
     * so whatever the last filter stored is what gets fetched.
     */
    @Override
    public void loadData() {
        super.loadData();
        getViewModel().loadBranoTix(getFromCalendar(), getToCalendar(), jobId);
    }

    /**
     * Pairs the shimmer layout resource with the number 6 for the base class to use while rows
     * load.
     */
    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    /**
     * Passing this as the listener routes the dialog's apply action to onFilterApply.
     */
    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new JobFilterDialog(requireActivity, this, 0);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.job_fuel_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….string.job_fuel_summary)");
        return string;
    }

    /**
     * Column titles come from the item type's companion, built with the activity context from the
     * given headers.
     */
    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        BranoTixSummaryItem.Companion companion = BranoTixSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public String getReportKey() {
        return "job_fuel_summary";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.job_name);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.job_name)");
        return string;
    }

    @Override
    public ReportTableAdapter<BranoTixSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Only jobIds is kept; the company and branch ids are null-checked and then dropped, and the
     * reload picks up the new job selection.
     */
    @Override
    public void onFilterApply(String companyIds, String branchIds, String jobIds, String portStatus) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(jobIds, "jobIds");
        this.jobId = jobIds;
        loadData();
    }

    @Override
    public String getFeatureId() {
        return "3308";
    }

    @Override
    public String getReportId() {
        return "3307";
    }

    /**
     * Without an active subscription nothing loads here; the filter dialog is shown instead, and
     * data arrives only once its apply calls onFilterApply. getFilterDialog may return null, in
     * which case the screen stays unloaded.
     */
    @Override
    public void initReport() {
        if (AppConfig.SubscriptionState.isActive()) {
            loadData();
            return;
        }
        BaseDialog dialog = getFilterDialog();
        if (dialog != null) {
            dialog.show();
        }
    }
}
