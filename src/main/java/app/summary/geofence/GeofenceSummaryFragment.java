/*
 * Fragment that lists geofences in the base report table, filtered by company and branch, and
 * opens the geofence form to add or edit one. An activity-result launcher reloads the list
 * whenever the form returns RESULT_OK. Because both the menu's add item and a row tap go through
 * it, either path refreshes the summary afterwards. loadData sends the company and branch ids plus
 * five extra parameters that a flag switches between default values and nulls. The company/branch
 * dialog replaces the ids and reloads.
 */
package app.summary.geofence;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import app.filter.CompanyBranchFilterDialog;
import app.ui.FilterableAdapter;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import base.BaseReportFragment;

import table.ReportTableAdapter;

import za.TitleItem;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.GeofenceSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity;

public final class GeofenceSummaryFragment extends BaseReportFragment<GeofenceSummaryItem>
        implements CompanyBranchFilterDialog.OnFilterApplyListener {

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state; AndroidX throws IllegalStateException if it is
     * called later.
     */
    private final ActivityResultLauncher<Intent> addGeofenceLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any other result code, such as RESULT_CANCELED when the form is backed out of,
                // leaves the list as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadData();
                }
            });

    private int datePosition = 0;
    /**
     * "0" is sent for both company and branch until the dialog confirms a selection.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    /**
     * Nothing in this class changes the flag, so each load sends the default values rather than
     * nulls.
     */
    private boolean useDefaultFilters = true; // flag to control default vs. custom API params

    @Override
    public String getReportKey() {
        return "geofence_summary";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_name);
    }

    @Override
    public String getFeatureId() {
        return "1205";
    }

    @Override
    public String getReportId() {
        return "3194";
    }

    @Override
    public ReportTableAdapter<GeofenceSummaryItem> createTableAdapter(FixTableLayout fixTableLayout,
                                                               ArrayList<TitleItem> titleItems,
                                                               ArrayList<TitleItem> bottomTextItems,
                                                               String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Unlike a fixed column list, the titles here are built from the headers the base class
        // passes in.
        return GeofenceSummaryItem.Companion.getTitleItems(headers);
    }

    @Override
    public FilterableAdapter<GeofenceSummaryItem, ?> createAdapter() {
        return null;
    }


    @Override
    public BaseDialog createFilterDialog() {
        return new CompanyBranchFilterDialog(requireActivity(),this);
    }

    @Override
    public boolean isSwipeEnabled() {
        // Swipe is turned off for this report.
        return false;
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.geofence_summary);
    }

    @Override
    public void loadData() {
        super.loadData();
        // With the flag set, the call is (companyIds, branchIds, "Open", "3194", "Overview", user
        // id, "0"). With it cleared, the last five arguments are null.
        getViewModel().fetchGeofenceSummary(
                companyIds, branchIds,
                useDefaultFilters ? "Open" : null,
                useDefaultFilters ? getReportId() : null,
                useDefaultFilters ? getCategory() : null,
                useDefaultFilters ? getSessionHelper().getUserId() : null,
                useDefaultFilters ? "0" : null
        );
    }

    @Override
    public void initReport() {
        loadData();
    }

    @Override
    public void onSelectionConfirmed(@NotNull String companyIds, @NotNull String branchIds,
                                int position) {
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        requireActivity().invalidateOptionsMenu();
        // The dialog's position is stored alongside the ids before the reload.
        this.datePosition = position;
        loadData();
        logEvent("report_filter", getReportKey());
    }


    @Override
    public void onItemClick(@NotNull GeofenceSummaryItem geofenceItem) {
        // Edit mode gets the row under "geofenceItem" and isEditMode true. It is started through
        // the launcher so that a RESULT_OK return triggers loadData.
        Intent intent = new Intent(requireActivity(), AddGeofenceActivity.class);
        intent.putExtra("geofenceItem", geofenceItem);
        intent.putExtra("isEditMode", true);
        addGeofenceLauncher.launch(intent);
        // launch does not wait for the form, so the detail filter is cleared and the keyboard
        // hidden straight after the form is started.
        getSessionHelper().setDetailFilter("");
        AppConfig.Companion.hideKeyboard(getActivity(), getBinding().getRoot());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_add) {
            // Without add permission the form is not opened and a message is shown instead.
            if (hasAddPermission()) {
                addGeofenceLauncher.launch(new Intent(requireActivity(), AddGeofenceActivity.class));
            } else {
                showNoPermissionMessage();
            }
        }
        // The base handler runs for every item, including the add item, and its result is what is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /** Shows the add item, which opens the geofence form on a new geofence. */
    @Override
    public void onCreateOptionsMenu(@NonNull android.view.Menu menu, @NonNull android.view.MenuInflater inflater) {
        // The base menu is built first, and the add item is inflated on top of it.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.geofence_summary);
    }

    @Override
    public void onDestroy() {
        // Releases the launcher's registration before the base class teardown runs.
        addGeofenceLauncher.unregister();
        super.onDestroy();
    }
}
