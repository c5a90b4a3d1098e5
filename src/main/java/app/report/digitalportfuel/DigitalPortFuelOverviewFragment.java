/*
 * A report screen for the digital port fuel summary. It plugs into BaseReportFragment by
 * overriding its hooks: titles, report key and ids, table columns, the filter dialog and loadData.
 * initReport loads at once when auto-load is on; otherwise it shows the filter dialog. Applying a
 * filter stores the chosen vehicle ids, records the action, reloads and logs an event. Tapping a
 * row opens the detail activity with that row and the current date range. Raw types are used
 * because createAdapter returns Void.
 */
package app.report.digitalportfuel;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.DigitalPortFuelSummaryItem;
import welratec.trakzee.reports.digitalportfuel.DigitalPortFuelDetailActivity;

import table.ReportTableAdapter;

import reportmodel.ReportItem;

import app.filter.FilterDialog;

import base.BaseReportFragment;

import dialog.BaseDialog;

public final class DigitalPortFuelOverviewFragment extends BaseReportFragment implements FilterDialog.FilterDialogListener {
    /**
     * Starts as "0" and is replaced by the ids from onFilterApplied. It is passed unchanged to
     * loadDigitalPortFuelSummary.
     */
    private String vehicleIds = "0";

    @Override
    public Void createAdapter() {
        // Supplies no list adapter; a Void return type can only be null. Rows reach the screen
        // through createTableAdapter instead.
        return null;
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Passes 0 in the slot where IgnitionOverviewFragment passes its parsed feature id, and 28
        // where that class passes 24.
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    public void openDetail(DigitalPortFuelSummaryItem digitalPortFuelSummaryItem) {
        // The from and to extras are epoch milliseconds taken from the report's calendars, so the
        // detail screen gets the same range the summary used.
        startActivity(new Intent(getActivity(), DigitalPortFuelDetailActivity.class)
                .putExtra("digitalPortFuelSummaryData", digitalPortFuelSummaryItem)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // Clears the session's detail filter each time a detail screen is opened from this report.
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public String getToolbarTitle() {
        // Uses the same string resource as getTitle, so the toolbar and the report title match.
        String string = requireActivity().getString(R.string.digital_port_fuel_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…igital_port_fuel_summary)");
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Runs the base loadData first, then asks the view model for the summary with the current
        // dates, vehicle ids and request options.
        getViewModel().loadDigitalPortFuelSummary(getFromCalendar(), getToCalendar(), this.vehicleIds, getRequestOptions());
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.digital_port_fuel_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…igital_port_fuel_summary)");
        return string;
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        DigitalPortFuelSummaryItem.Companion companion = DigitalPortFuelSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Builds the column headers from the server-given headers through the item type's
        // companion.
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public void onItemClick(Object item) {
        // The cast throws ClassCastException if the table passes any object other than a
        // DigitalPortFuelSummaryItem.
        openDetail((DigitalPortFuelSummaryItem) item);
    }

    @Override
    public String getReportKey() {
        return "digital_port_fuel_summary";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // The ids are stored before loadData, so the reload uses the new filter.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // Records "Filter" as the last action in the base class; IgnitionOverviewFragment instead
        // keeps this in its own field.
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportId() {
        return "3435";
    }

    @Override
    public void initReport() {
        // With auto-load off, nothing loads until the user applies the filter dialog, which calls
        // onFilterApplied. A null dialog leaves the screen empty.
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
        return "3412";
    }
}
