/*
 * Builds the category-wise expense summary report on top of BaseReportFragment with a vehicle and
 * expense subtype filter. Four id fields hold the current selection as strings, all "0" at first.
 * onFilterApplied replaces them, refreshes the options menu, sets filterState to Filter, reloads
 * and logs the event. loadData runs the base load and then passes the vehicle id, the three
 * expense ids parsed to int and the from and to times in milliseconds to the view model.
 * initReport loads at once with an active subscription and otherwise opens the filter dialog
 * first; tapping a row opens the expense detail screen.
 */
package talvedex;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.TalveDexSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.subtype.CategoryWiseExpenseDetailActivity;

import table.ReportTableAdapter;

import reportfilter.ExpenseSubtypeFilterDialog;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import za.TitleItem;

import base.BaseReportFragment;

public final class TalveDexSummaryFragment extends BaseReportFragment<TalveDexSummaryItem> implements ExpenseSubtypeFilterDialog.ExpenseFilterListener {
    private String vehicleId = "0";
    private String expenseCategoryId = "0";
    private String expenseTypeId = "0";
    private String subTypeId = "0";
    /**
     * Starts as Open and is set to Filter when a filter is applied.
     */
    private String filterState = "Open";

    /**
     * Supplies no list adapter to the base class.
     */
    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public void onItemClick(TalveDexSummaryItem item) {
        // The detail screen gets the date range as epoch milliseconds and the stored vehicle id,
        // the same values this summary was loaded with; the row travels as serialObject.
        startActivity(new Intent(getActivity(), CategoryWiseExpenseDetailActivity.class).putExtra("from", getFromCalendar().getTime().getTime()).putExtra("to", getToCalendar().getTime().getTime()).putExtra("vehicle_id", this.vehicleId).putExtra("serialObject", item));
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        // Fragment getString needs the fragment to be attached to a context, as requireActivity
        // does in getCornerText.
        String string = getString(R.string.category_wise_expense_summary);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.category_wise_expense_summary)");
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Each expense id must be a plain integer string: "0" parses to 0 and "12" to 12, while a
        // value such as "3,5" throws NumberFormatException here before any request is made.
        getViewModel().loadTalveDex(this.vehicleId, Integer.parseInt(this.expenseCategoryId), Integer.parseInt(this.expenseTypeId), Integer.parseInt(this.subTypeId), getFromCalendar().getTimeInMillis(), getToCalendar().getTimeInMillis());
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new ExpenseSubtypeFilterDialog(requireActivity, this);
    }

    /**
     * Always reports the filter as available, whatever the subscription state.
     */
    @Override
    public boolean isFilterEnabled() {
        return true;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.category_wise_expense_summary);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.category_wise_expense_summary)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        TalveDexSummaryItem.Companion companion = TalveDexSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public String getReportKey() {
        return "category_wise_expense_summary";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.company);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.company)");
        return string;
    }

    @Override
    public ReportTableAdapter<TalveDexSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getFeatureId() {
        return "3215";
    }

    @Override
    public String getReportId() {
        return "3213";
    }

    /**
     * Only the vehicle and expense ids are kept; company and branch ids are null-checked and then
     * dropped.
     */
    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds, String expenseCategoryId, String expenseTypeId, String subTypeID) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        Intrinsics.checkNotNullParameter(expenseCategoryId, "expenseCategoryId");
        Intrinsics.checkNotNullParameter(expenseTypeId, "expenseTypeId");
        Intrinsics.checkNotNullParameter(subTypeID, "subTypeID");
        // Stored before loadData so the reload uses the new vehicle and expense selection.
        this.vehicleId = vehicleIds;
        this.expenseCategoryId = expenseCategoryId;
        this.expenseTypeId = expenseTypeId;
        this.subTypeId = subTypeID;
        // Asks the activity to rebuild its options menu before the reload.
        requireActivity().invalidateOptionsMenu();
        this.filterState = "Filter";
        loadData();
        // Logged after the reload is requested, tagged with this report's key.
        logEvent("report_filter", getReportKey());
    }

    /**
     * Without an active subscription nothing loads until the filter dialog is applied; if
     * getFilterDialog returns null, the screen stays unloaded.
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
