/*
 * Shows the object overview report as a fixed table, loads it through the view model, and opens
 * the object detail and KYC screens from it. initReport starts a device-type request whose results
 * go to the filter dialog on the main thread, then calls loadData. loadData reads the type,
 * company and branch id fields, so onFiltersApplied sets them before it refreshes. Every screen
 * started here goes through one launcher, and an OK result from any of them reloads the report.
 * The launcher is registered in the constructor and unregistered in onDestroy.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.api.ApiResult;
import base.BaseReportFragment;
import dialog.BaseDialog;
import app.filter.AddObjectFilterDialog;
import app.jobdetail.AddObjectTableAdapter;
import network.ApiObserver;
import table.ReportTableAdapter;
import za.TitleItem;
import app.ui.FilterableAdapter;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.main.KYCVerificationActivity;
import welratec.trakzee.models.AddObjectOverview;
import welratec.trakzee.models.DeviceTypeItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.addobject.AddObjectDetailActivity;

public final class AddObjectOverviewFragment extends BaseReportFragment<AddObjectOverview> implements
        AddObjectFilterDialog.OnFilterApplyListener, AddObjectTableAdapter.ActionListener {

    /**
     * Filter ids sent to getObjectOverview; typeIds and companyIds stay null until
     * onFiltersApplied sets them, while branchIds starts as "0".
     */
    private String typeIds;
    private String companyIds;
    private String branchIds = "0";

    /**
     * True only until the first loadData; the extra load parameters go out on that call
     * alone.
     */
    private boolean firstLoad = true;

    /**
     * Shared by the add, detail and KYC launches, so RESULT_OK from any of them ends in loadData.
     */
    private final ActivityResultLauncher<Intent> addObjectLauncher;

    public AddObjectOverviewFragment() {
        // Registration happens at construction, ahead of the fragment's lifecycle callbacks, as
        // the Activity Result API requires.
        addObjectLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::handleLauncherResult);
    }

    /**
     * Requests device types for the current user and passes them to the filter dialog; without a
     * connection it only shows the no-internet message and sends nothing.
     */
    private void loadDeviceTypes() {
        if (isNetworkAvailable()) {
            showProgress();
            // The request runs on the IO scheduler and its result arrives on the main thread,
            // where the dialog can be changed.
            getApiService().getDeviceTypes(getSessionHelper().getUserId(), "0", "0")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<ApiResult<ArrayList<DeviceTypeItem>>>(this) {
                        @Override
                        public void onSuccess(ApiResult<ArrayList<DeviceTypeItem>> response) {
                            try {
                                ArrayList<DeviceTypeItem> items = response.getData();
                                // A response without data leaves the dialog unchanged.
                                if (items != null) {
                                    // The base class returns a plain BaseDialog; the items are
                                    // applied only when it is an AddObjectFilterDialog, and a null
                                    // or other dialog is skipped.
                                    BaseDialog dialog = AddObjectOverviewFragment.this.getFilterDialog();
                                    AddObjectFilterDialog filterDialog;
                                    if (dialog instanceof AddObjectFilterDialog) {
                                        filterDialog = (AddObjectFilterDialog) dialog;
                                    } else {
                                        filterDialog = null;
                                    }
                                    if (filterDialog != null) {
                                        filterDialog.setDeviceTypes(items);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while handing over the items is printed and
                                // swallowed, so the report itself is not affected.
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            showNoInternetMessage();
        }
    }

    private void handleLauncherResult(ActivityResult result) {
        // A cancelled child screen leaves the current table as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Reload from server
            loadData();
        }
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public AddObjectFilterDialog createFilterDialog() {
        return new AddObjectFilterDialog(requireActivity(), this);
    }

    @Override
    public String getTitle() {
        return getString(R.string.master_object);
    }

    @Override
    public boolean isFilterEnabled() {
        return false;
    }

    /**
     * Runs the base loadData, then requests the overview with the current filter ids. On the first
     * call the five trailing arguments are "Open", "2253" (the same value as getFeatureId),
     * "Overview", the project id and "0"; on every later call all five are null. For example, the
     * call from initReport sends them, and a reload after onFiltersApplied or a launcher result
     * sends nulls.
     */
    @Override
    public void loadData() {
        super.loadData();
        // Send these params only for the initial load
        getViewModel().getObjectOverview(
                companyIds,
                branchIds,
                typeIds,
                firstLoad ? "Open" : null,
                firstLoad ? "2253" : null,
                firstLoad ? "Overview" : null,
                firstLoad ? getSessionHelper().getProjectId() : null,
                firstLoad ? "0" : null);
        // Disable flag
        firstLoad = false;

        // Clear the search text
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public void onItemClick(AddObjectOverview overview) {
        Intent intent = new Intent(requireActivity(), AddObjectDetailActivity.class);
        Serializable vehicleId;
        // A null overview or a null vehicle id sends the Integer 0 as vehicle_id; otherwise the id
        // from getVehicleId goes as it is, without parsing.
        if (overview == null || (vehicleId = overview.getVehicleId()) == null) {
            vehicleId = 0;
        }
        intent.putExtra("vehicle_id", vehicleId);
        // Launched through the shared launcher, so an OK result from the detail screen reloads the
        // table.
        addObjectLauncher.launch(intent);
        // The stored detail filter is cleared and the keyboard hidden before leaving the list.
        getSessionHelper().setDetailFilter("");
        AppConfig.Companion.hideKeyboard(getActivity(), getBinding().getRoot());
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.master_object);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return AddObjectOverview.Companion.getTitleItems(headers);
    }

    @Override
    public String getReportKey() {
        return "add_object_overview";
    }

    @Override
    public String getCornerText() {
        return getString(R.string.master_object);
    }

    @Override
    public ReportTableAdapter<AddObjectOverview> createTableAdapter(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Passes this fragment as the adapter's ActionListener, the receiver of
        // openKycVerification.
        return new AddObjectTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    /**
     * Stores the chosen ids before refreshing, because loadData reads the fields.
     */
    @Override
    public void onFiltersApplied(String companyIds, String branchIds, String typeIds) {
        this.typeIds = typeIds;
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        // Refresh the report with new filters
        loadData();

        // Logged after the reload request, tagged with this report's key.
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportId() {
        return "2249";
    }

    @Override
    public FilterableAdapter<AddObjectOverview, ?> createAdapter() {
        // Returns null, so createTableAdapter supplies the only adapter this fragment builds.
        return null;
    }

    @Override
    public void onDestroy() {
        // Cleanup
        addObjectLauncher.unregister();
        // Unregistering drops the callback that references this fragment before the base teardown
        // runs.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add item is acted on here; every item, add included, still goes on to
        // super.onOptionsItemSelected, whose result is returned.
        if (item.getItemId() == R.id.menu_add) {
            if (isNetworkAvailable()) {
                // Unlike onItemClick, no vehicle_id extra is attached.
                addObjectLauncher.launch(new Intent(requireActivity(), AddObjectDetailActivity.class));
            } else {
                showNoInternetMessage();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initReport() {
        // Both requests start here; loadDeviceTypes returns without waiting for its response, and
        // this first loadData is the one that sends the initial parameters.
        loadDeviceTypes();
        loadData();
    }

    // ------------------------------------------------------------
    // Table actions
    // ------------------------------------------------------------
    @Override
    public void openKycVerification(AddObjectOverview item) {
        // Without a connection only the no-internet message is shown.
        if (isNetworkAvailable()) {
            Intent intent = new Intent(getActivity(), KYCVerificationActivity.class);
            // The vehicle id must be a numeric string: it is parsed and sent as an int, whereas
            // onItemClick passes it unparsed.
            intent.putExtra("vehicle_id", Integer.parseInt(item.getVehicleId()));
            intent.putExtra("userId", getSessionHelper().getUserId());
            intent.putExtra("kycStatus", item.getKycStatus());
            // Any non-zero KYC status opens the screen in edit mode; status 0 leaves isEditMode
            // unset.
            if (item.getKycStatus() != 0) {
                intent.putExtra("isEditMode", true);
            }
            // An OK result from the KYC screen also reloads the report through the shared
            // launcher.
            addObjectLauncher.launch(intent);
        } else {
            showNoInternetMessage();
        }
    }

    @Override
    public String getFeatureId() {
        return "2253";
    }

    /** Shows the add item, which opens the object form on a new object. */
    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
    }
}
