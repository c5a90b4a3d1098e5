/*
 * Shows the alert overview report as a table and opens the alert form for adding a new alert or
 * editing an existing one. The constructor registers an activity-result launcher, and a RESULT_OK
 * coming back from the form triggers loadData again so the rows reflect the change. Choices from
 * AlertFilterDialog are kept in the company, branch and type fields and sent with every request.
 * Registration happens in the constructor because AndroidX requires result callers to be
 * registered before the fragment is created, and onDestroy unregisters the launcher.
 */
package app.addalert;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.FilterableAdapter;

import app.jobdetail.AlertOverviewTableAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.AddAlertOverViewItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.addalert.AddAlertActivity;

import table.ReportTableAdapter;

import app.filter.AlertFilterDialog;

import za.TitleItem;

import base.BaseReportFragment;

public final class AddAlertOverviewFragment extends BaseReportFragment<AddAlertOverViewItem> implements AlertFilterDialog.OnFilterApplyListener {
    /**
     * Company and branch filters start at "0" and are replaced by the dialog's selection; typeIds
     * stays null until a filter is applied.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String typeIds;
    /**
     * Status sent with each request: "Open" at first, "Filter" after a filter is applied, and
     * "Reset" after a row is opened for editing.
     */
    private String reportStatus = "Open";
    /**
     * Starts true. While true, loadData sends the status, report id, category, project id and "0";
     * when false, those five arguments go as null.
     */
    private boolean filterApplied = true;
    private final ActivityResultLauncher<Intent> launcher;

    public AddAlertOverviewFragment() {
        final AddAlertOverviewFragment fragment = this;
        // The callback captures this fragment so handleAddResult can reload it once the form
        // returns.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleAddResult(fragment, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026mServer()\n        }\n    }");
        this.launcher = launcher;
    }

    // Reloads the overview after an alert was added or edited successfully
    private static final void handleAddResult(AddAlertOverviewFragment fragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK)
            fragment.loadData();

    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public boolean showsDatePicker() {
        return false;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The base loadData runs first. With filterApplied true the request is (user id,
        // companies, branches, types, status, "2258", "Overview", project id, "0").
        getViewModel().getAlertOverview(getSessionHelper().getUserId(), this.companyIds, this.branchIds, this.typeIds, filterApplied ?this.reportStatus : null, this.filterApplied ? "2258" : null, this.filterApplied ? "Overview" : null, this.filterApplied ? getSessionHelper().getProjectId() : null, this.filterApplied ? "0" : null);
    }

    @Override
    public FilterableAdapter<AddAlertOverViewItem, ?> createAdapter() {
        // Returns null, so this report supplies no card adapter.
        return null;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        // Column titles come from the item's companion and need no context, unlike the other
        // reports.
        return AddAlertOverViewItem.Companion.getTitleItems(list);
    }

    @Override
    public String getReportKey() {
        return "alert_overview";
    }

    @Override
    public String getCornerText() {
        String text = requireActivity().getString(R.string.master_name);
        Intrinsics.checkNotNullExpressionValue(text, "requireActivity().getString(R.string.master_name)");
        return text;
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return new AlertFilterDialog(activity, this);
    }

    @Override
    public ReportTableAdapter<AddAlertOverViewItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> list, ArrayList<TitleItem> list1, String str) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(list, "titleItems");
        Intrinsics.checkNotNullParameter(list1, "bottomTextItems");
        Intrinsics.checkNotNullParameter(str, "cornerText");
        // Uses the alert-specific table adapter, built from the titles, bottom texts and corner
        // text passed in.
        return new AlertOverviewTableAdapter(fixTableLayout, list, list1, str);
    }

    @Override
    public String getFeatureId() {
        return "2257";
    }

    @Override
    public void initReport() {
        // Loads at once, with no auto-load check and no filter dialog first.
        loadData();
    }

    @Override
    public String getReportId() {
        return "2258";
    }

    @Override
    public String getTitle() {
        String text = requireActivity().getString(R.string.drawer_2258);
        Intrinsics.checkNotNullExpressionValue(text, "requireActivity().getString(R.string.drawer_2258)");
        return text;
    }

    @Override
    public String getToolbarTitle() {
        String text = requireActivity().getString(R.string.drawer_2258);
        Intrinsics.checkNotNullExpressionValue(text, "requireActivity().getString(R.string.drawer_2258)");
        return text;
    }

    @Override
    public void onItemClick(AddAlertOverViewItem item) {
        Intent i = new Intent(requireActivity(), AddAlertActivity.class);
        // A null item sends a null alertId, and isEditMode is always true on this path.
        i.putExtra("alertId", item != null ? item.getAlertId() : null);
        i.putExtra("isEditMode", true);
        launcher.launch(i);
        // The status and detail filter change after launch is called, so the reload that follows a
        // saved edit goes out with "Reset" and an empty detail filter.
        this.reportStatus = "Reset";
        getSessionHelper().setDetailFilter("");
        // Hides the soft keyboard, using the binding's root view.
        AppConfig.Companion.hideKeyboard(getActivity(), getBinding().getRoot());
    }

    @Override
    public void onFilterApply(String typeIds, String companyIds, String branchIds) {
        Intrinsics.checkNotNullParameter(typeIds, "typeIds");
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        // All three selections are stored and the status is set before loadData, so the request
        // uses the new values; the filter event is logged only after the load has started.
        this.typeIds = typeIds;
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.filterApplied = true;
        // Rebuilds the options menu after a filter change.
        requireActivity().invalidateOptionsMenu();
        this.reportStatus = "Filter";
        getSessionHelper().setDetailFilter("");
        this.loadData();
        logEvent("report_filter", this.getReportKey());
    }

    @Override
    public void onDestroy() {
        // Unregisters the launcher before the base teardown, so it can no longer start the form.
        launcher.unregister();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the add item is handled here, and without add permission a message appears instead
        // of the form. Every item, including this one, still goes on to the base handler.
        if (item.getItemId() == R.id.menu_add) {
            if (hasAddPermission()) {
                launcher.launch(new Intent(requireActivity(), AddAlertActivity.class));
            } else {
                showNoPermissionMessage();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /** Shows the add item, which opens the alert form on a new rule. */
    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The add item is inflated after the base call, so it is added to any items the base class
        // puts in the menu.
        inflater.inflate(R.menu.menu_add, menu);
    }
}
