/*
 * Runs a full-screen filter dialog where the user picks companies, branches, objects and
 * geofences, one list at a time in a shared RecyclerView chosen by a radio group, with a search
 * box that filters whichever list is showing. Geofences arrive from the Room database as LiveData
 * and go through setAlertList, which keeps alertList for the adapter and a copied snapshot in
 * selectedAlerts. Applying checks that every list has a selection and that the device is online,
 * then saves the choice, reports it to FilterCallback and snapshots the geofence state. Closing
 * without applying restores the saved selections and rebuilds the geofence list from the snapshot.
 */
package app.filter;

import dialog.BaseDialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.FilterOption;

import app.report.ConnectivityChecker;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.detail.widget.CustomRadioButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.jobdetail.GeoFenceAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.roomdatabase.AppDatabase;

import app.viewbinding.FilterBinding;

import yk.GeoFenceEntity;

import app.adapter.SelectionAdapter;

public final class FilterDialog2 extends BaseDialog
        implements RadioGroup.OnCheckedChangeListener, GeoFenceAdapter.Callback, SelectionAdapter.Listener {

    public interface FilterCallback {
        void onFilterApplied(String company, String branch, String vehicle, String geofence);
    }

    private final FilterCallback callback;
    /**
     * The mode value handed to BaseDialog; the dialog itself does not read it again.
     */
    private final int mode;
    private ArrayList<FilterOption> alertList = new ArrayList<>();
    private ArrayList<FilterOption> selectedAlerts = new ArrayList<>();
    private final FilterBinding binding;
    private GeoFenceAdapter adGeoFence;

    public FilterDialog2(FragmentActivity mContext, FilterCallback callback, int mode) {
        super(mContext, false, mode);
        this.callback = callback;
        this.mode = mode;
        binding = FilterBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        setupSearchView(binding.searchView);

        alertList = new ArrayList<>();
        selectedAlerts = new ArrayList<>();

        binding.layoutToolbar.toolbar.setTitle(mContext.getString(R.string.filter));
        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) applyFilters();
            return false;
        });
        // The navigation button discards unapplied changes rather than applying them.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(view -> closeWithSelection());

        binding.rgGrpFilter.setOnCheckedChangeListener(this);

        binding.rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));

        adGeoFence = new GeoFenceAdapter(mContext);
        adGeoFence.setSingleSelection(false);
        adGeoFence.setCallback(this);

        // Each database emission rebuilds the geofence options with every one selected, so a new
        // emission replaces any earlier geofence selection and resets the snapshot.
        LiveData<List<GeoFenceEntity>> geoFences = AppDatabase.Companion
                .getInstance(VTSApplication.Companion.getInstance()).geoFenceListDao().getAllGeoFence();
        // Observed with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed rather than when the dialog closes.
        geoFences.observe(mContext, it -> {
            ArrayList<FilterOption> list = new ArrayList<>();
            for (GeoFenceEntity geofence : it) {
                FilterOption filterOption = new FilterOption();
                filterOption.setName(geofence.getName());
                filterOption.setId(geofence.getId());
                filterOption.setSelected(true);
                list.add(filterOption);
            }
            setAlertList(list);
            binding.tvGeoFence.setText(
                    getContext().getString(R.string.geofence_label) + " ( " + adGeoFence.getSelectedCount() + " )");
        });

        // The search filter of the geofence adapter matches against the option names this mapper
        // returns.
        adGeoFence.setItemTitleMapper(new ItemNameMapper());

        binding.searchView.setOnQueryTextListener(new QueryTextListener());

        // Only object selection changes arrive here; they refresh the vehicle count label in
        // onSelectionChanged.
        getObjectAdapter().setOnSelectionChangeListener(this);

        refreshAdapters();
        // The radio listener was attached earlier, so checking the company button fires
        // onCheckedChanged and puts the company list in the RecyclerView.
        binding.rbCompany.setChecked(true);
        setOnLoadedCallback(() -> {
            updateLabels();
            return Unit.INSTANCE;
        });
    }

    public FilterDialog2(FragmentActivity mContext, FilterCallback callback) {
        this(mContext, callback, 0);
    }

    /** The form with defaults that the reports call: bit 2 of mask leaves mode at 0. */
    public FilterDialog2(FragmentActivity mContext, FilterCallback callback, int mode, int mask,
                         kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example mask 4 with mode 7 gives mode 0, while mask 3 with mode 7 keeps 7.
        this(mContext, callback, (mask & 4) != 0 ? 0 : mode);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Passing false clears the old query without submitting it, so the text typed for one list
        // does not carry over to the next.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
        // Hides the empty-results view left by a previous search; INVISIBLE keeps its space.
        binding.layoutEmptyText.noDataView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rbBranch) {
            // Each branch resets the filter before attaching the adapter so the newly shown list
            // starts unfiltered.
            getBranchAdapter().resetFilter();
            binding.rvSearchList.setAdapter(getBranchAdapter());
        } else if (checkedId == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            binding.rvSearchList.setAdapter(getCompanyAdapter());
            // Posted so the scroll runs after the RecyclerView has laid out the new adapter; it
            // only jumps when exactly one company is selected.
            binding.rvSearchList.post(() -> {
                if (getCompanyAdapter().getSelectedCount() == 1)
                    binding.rvSearchList.scrollToPosition(getCompanyAdapter().getSelectedPosition());
            });
        } else if (checkedId == R.id.rbGeoFence) {
            adGeoFence.resetFilter();
            binding.rvSearchList.setAdapter(adGeoFence);
        } else {
            getObjectAdapter().resetFilter();
            binding.rvSearchList.setAdapter(getObjectAdapter());
        }
    }

    // Validates the selection and passes it to the callback.
    private void applyFilters() {
        String companyName = getCompanyAdapter().getSelectedIds();
        String vehicleName = getObjectAdapter().getSelectedIds();
        String branchName = getBranchAdapter().getSelectedIds();
        String geofenceName = adGeoFence.getSelectedIds();

        // The first empty selection, checked in the order company, branch, object, geofence, shows
        // its message and stops; nothing is saved or reported.
        if ("".equals(companyName)) {
            AppConfig.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_company)
            );
        } else if ("".equals(branchName)) {
            AppConfig.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_branch)
            );
        } else if ("".equals(vehicleName)) {
            AppConfig.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_vehicle)
            );
        } else if ("".equals(geofenceName)) {
            AppConfig.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_geofence)
            );
        } else if (!ConnectivityChecker.INSTANCE.isConnected(getContext())) {
            Toast.makeText(
                    getContext(),
                    getContext().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
            ).show();
        } else if (callback != null) {
            // The saved values are what closeWithSelection restores later, so they are written
            // before the callback runs.
            saveCompany(companyName);
            saveBranch(branchName);
            saveObject(vehicleName);

            setSelectedCompany(companyName);
            setSelectedBranch(branchName);
            setSelectedObject(vehicleName);
            callback.onFilterApplied(companyName, branchName, vehicleName, geofenceName);
            AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
            if (isShowing()) dismiss();
            refreshAdapters();
            // Geofences have no save call; their applied state lives only in this snapshot.
            // Copying into new FilterOption objects keeps later changes to the shown options'
            // selected flags out of it.
            selectedAlerts.clear();
            for (FilterOption type : alertList) {
                FilterOption filterOption = new FilterOption();
                filterOption.setName(type.getName());
                filterOption.setId(type.getId());
                filterOption.setSelected(type.isSelected());
                selectedAlerts.add(filterOption);
            }
        }
    }

    // Restores the saved selection and closes the dialog.
    private void closeWithSelection() {
        // Rolls every adapter back to the last applied or saved values, dropping unapplied
        // changes.
        setSelectedCompany(getSavedCompany());
        setSelectedObject(getSavedObject());
        setSelectedBranch(getSavedBranch());

        refreshAdapters();

        // Copies the snapshot first because setAlertList clears selectedAlerts before reading its
        // argument; passing selectedAlerts itself would leave both the snapshot and the adapter
        // empty.
        ArrayList<FilterOption> list = new ArrayList<>();
        for (FilterOption type : selectedAlerts) {
            FilterOption filterOption = new FilterOption();
            filterOption.setName(type.getName());
            filterOption.setId(type.getId());
            filterOption.setSelected(type.isSelected());
            list.add(filterOption);
        }

        setAlertList(list);
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();
    }

    /**
     * Writes the selected count into each label, for example a company label with 3 companies
     * selected ends in "( 3 )".
     */
    private void updateLabels() {
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.tvBranch.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        binding.tvVehicle.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
        binding.tvGeoFence.setText(
                getContext().getString(R.string.geofence_label) + " ( " + adGeoFence.getSelectedCount() + " )");
    }

    @Override
    public void onSelectionChanged() {
        binding.tvVehicle.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        // Clears the query after closing so the dialog reopens with an empty search.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onGeoFenceSelectionChanged() {
        binding.tvGeoFence.setText(
                getContext().getString(R.string.geofence_label) + " ( " + adGeoFence.getSelectedCount() + " )");
    }

    @Override
    public void onBackPressed() {
        // Also rolls back unapplied changes; the isShowing check in closeWithSelection keeps
        // dismiss from running again if super has already closed the dialog.
        super.onBackPressed();
        closeWithSelection();
    }

    private final class QueryTextListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting only hides the keyboard, since filtering already happens as the text
            // changes; returning true marks the event handled.
            AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Reads the checked button at the time of typing, so the query always goes to the list
            // currently on screen.
            CustomRadioButton radioButton =
                    binding.rgGrpFilter.findViewById(binding.rgGrpFilter.getCheckedRadioButtonId());

            int checkedId = radioButton.getId();
            if (checkedId == R.id.rbBranch) {
                getBranchAdapter().getFilter().filter(newText, new FilterCompleteListener());
            } else if (checkedId == R.id.rbCompany) {
                getCompanyAdapter().getFilter().filter(newText, new FilterCompleteListener());
            } else if (checkedId == R.id.rbGeoFence) {
                adGeoFence.getFilter().filter(newText, new FilterCompleteListener());
            } else {
                getObjectAdapter().getFilter().filter(newText, new FilterCompleteListener());
            }
            return true;
        }
    }

    // show empty message after filtered.
    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Shows the empty view only when the filter leaves zero items; any other count removes
            // it with GONE.
            binding.layoutEmptyText.noDataView.setVisibility(
                    count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The passed list becomes the adapter's items itself, while selectedAlerts receives separate
     * copies of each option, so later changes to the shown options do not alter the snapshot.
     */
    public void setAlertList(ArrayList<FilterOption> alAlertType) {
        alertList = alAlertType;
        selectedAlerts.clear();
        // Resets the search filter before swapping items so the new list is not shown through an
        // old query.
        adGeoFence.resetFilter();
        adGeoFence.setItems(alAlertType);
        for (FilterOption type : alAlertType) {
            FilterOption filterOption = new FilterOption();
            filterOption.setName(type.getName());
            filterOption.setId(type.getId());
            filterOption.setSelected(type.isSelected());
            selectedAlerts.add(filterOption);
        }
    }

}
