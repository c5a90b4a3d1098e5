/*
 * Shows a full-screen filter form where the user picks company, branch, object, parameter and data
 * interval, then passes the chosen ids to a listener. A radio group decides which of five
 * selection adapters the single RecyclerView shows, and the search box filters only that adapter,
 * showing or hiding a no-data view based on how many rows the filter returns. The company, branch
 * and object adapters come from BaseDialog. The parameter list is loaded through ReportPresenter
 * and observed as a Resource, while the interval list is built locally. Applying checks each
 * category in a fixed order, checks connectivity, saves the selections and calls the listener;
 * closing the form instead restores the last saved selections.
 */
package app.filter;

import dialog.BaseDialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SelectionAdapter;
import data.Resource;
import app.model.FilterOption;
import app.report.ConnectivityChecker;
import app.viewbinding.ReportFilterBinding;
import base.ReportPresenter;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.DefaultItem;

/**
 * The dialog is its own listener for radio changes, text changes and adapter selection changes, so
 * every callback below works on the same binding and adapters.
 */
public final class ReportFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener,
        TextWatcher, SelectionAdapter.Listener {
    /**
     * May be null; in that case applyFilter skips both saving the selections and the callback, but
     * still dismisses the dialog.
     */
    private final OnFilterApplyListener listener;
    private final ReportFilterBinding binding;
    /**
     * Not set to single selection, so several parameters can be chosen; after a successful load it
     * also holds an "All" row at position 0.
     */
    private SelectionAdapter parameterAdapter;
    /**
     * Single selection, with the entry whose id is "10" selected by default.
     */
    private SelectionAdapter intervalAdapter;
    private ReportPresenter viewModel;
    /**
     * Replaced by the list from each successful parameter load.
     */
    private ArrayList<DefaultItem> vehicleList;
    private final int theme;

    /** The form with the default theme, 0. */
    public ReportFilterDialog(@NonNull FragmentActivity context, OnFilterApplyListener listener) {
        this(context, listener, 0);
    }

    public ReportFilterDialog(
            @NonNull FragmentActivity context,
            OnFilterApplyListener listener,
            int theme
    ) {
        // the trailing mask and marker arguments select the Kotlin default parameter values
        super(context, false, theme, 2, null);
        this.listener = listener;
        this.theme = theme;
        // The binding is inflated before setContentView, and every later view lookup goes through
        // it.
        binding = ReportFilterBinding.inflate(LayoutInflater.from(context));
        parameterAdapter = new SelectionAdapter(getActivity(), 0, 2, null);
        intervalAdapter = new SelectionAdapter(getActivity(), 0, 2, null);
        vehicleList = new ArrayList<>();
        setContentView(binding.getRoot());
        setupSearchView(binding.searchView);
        binding.rgFilterType.setOnCheckedChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvFilterItems.setLayoutManager(layoutManager);
        // Object and interval lists allow one choice each; company and branch keep whatever mode
        // BaseDialog gives them.
        getObjectAdapter().setSingleSelection(true);
        intervalAdapter.setSingleSelection(true);
        viewModel = new ViewModelProvider(getActivity()).get(ReportPresenter.class);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Only the object and parameter adapters report selection changes, so onSelectionChanged
        // refreshes just those two labels; the other counts are refreshed by updateSummaryText.
        getObjectAdapter().setOnSelectionChangeListener(this);
        parameterAdapter.setOnSelectionChangeListener(this);
        binding.layToolbar.toolbar.setTitle(getActivity().getString(R.string.filter));
        binding.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Returning false means the menu click is not reported as consumed, even after applyFilter
        // runs.
        binding.layToolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                this.applyFilter();
            }
            return false;
        });
        binding.layToolbar.toolbar.setNavigationOnClickListener(view -> resetAndDismiss());
        // The radio listener is already registered, so checking the company button runs
        // onCheckedChanged, which attaches the company adapter to the list.
        refreshAdapters();
        binding.rbCompany.setChecked(true);
        // Once BaseDialog reports its data loaded, every radio label is rewritten with its current
        // selection count.
        setOnLoadedCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                updateSummaryText();
                return Unit.INSTANCE;
            }
        });
        // Loading starts before the observer is attached, and the spinner stays up until the first
        // Resource arrives; any emitted state hides it, not only Success or Error.
        viewModel.loadParameters();
        showProgress(true);
        viewModel.getParameters().observe(getActivity(), resource -> {
            showProgress(false);
            if (resource instanceof Resource.Success) {
                // Each Success appends its items to whatever the adapter already holds, so the
                // parameter list grows with every emission.
                vehicleList = ((Resource.Success<ArrayList<DefaultItem>>)resource).getData();
                for (DefaultItem defaultItem : ((Resource.Success<ArrayList<DefaultItem>>)resource).getData()) {
                    parameterAdapter.addItem(new FilterOption(defaultItem.getName(), defaultItem.getId(), 0, 0, null, true, 28, null));
                }
                // Inserted after the loaded items but at index 0, so "All" (id 0) is always the
                // first row.
                parameterAdapter.insertItem(0, new FilterOption("All", 0, 0, 0, null, true, 28, null));
                updateSummaryText();
            } else if (resource instanceof Resource.Error) {
                showError(((Resource.Error)resource).getMessage());
            }
        });
        ArrayList<DefaultItem> intervalItems = buildIntervalItems();
        for (DefaultItem defaultItem : intervalItems) {
            intervalAdapter.addItem(new FilterOption(defaultItem.getName(), defaultItem.getId(), 0, 0, null, false, 60, null));
        }
        // Selects the ten-second entry, because buildIntervalItems gives it id 10.
        intervalAdapter.setSelectedIds("10");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The query is cleared after dismissing, which runs onQueryTextChange with an empty
        // string, so the next time the form opens it shows the unfiltered list.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resetAndDismiss();
    }

    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int i) {
        // By the time this callback runs, the group already reports the new button, so clearing
        // the query resets the filter of the newly chosen category.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
        // Hidden until the next filter result decides again; INVISIBLE keeps its layout space,
        // unlike the GONE used by FilterResultListener.
        binding.layNoData.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            binding.rvFilterItems.setAdapter(getCompanyAdapter());
            // Scrolls only when exactly one item is selected; with zero or several selected there
            // is no single position to bring into view.
            if (getCompanyAdapter().getSelectedCount() == 1) {
                binding.rvFilterItems.scrollToPosition(getCompanyAdapter().getSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            binding.rvFilterItems.setAdapter(getBranchAdapter());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbVehicle) {
            getObjectAdapter().resetFilter();
            binding.rvFilterItems.setAdapter(getObjectAdapter());
            if (getObjectAdapter().getSelectedCount() == 1) {
                binding.rvFilterItems.scrollToPosition(getObjectAdapter().getSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbParameter) {
            parameterAdapter.resetFilter();
            binding.rvFilterItems.setAdapter(parameterAdapter);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbDataInterval) {
            intervalAdapter.resetFilter();
            binding.rvFilterItems.setAdapter(intervalAdapter);
        }
    }

    @Override
    public void onTextChanged(@NonNull CharSequence charSequence, int i, int i1, int i2) {
        // The default branch covers the interval button and any other checked id, including none.
        switch (binding.rgFilterType.getCheckedRadioButtonId()) {
            case R.id.rbCompany -> getCompanyAdapter().getFilter().filter(charSequence, new FilterResultListener());
            case R.id.rbBranch -> getBranchAdapter().getFilter().filter(charSequence, new FilterResultListener());
            case R.id.rbVehicle -> getObjectAdapter().getFilter().filter(charSequence, new FilterResultListener());
            case R.id.rbParameter -> parameterAdapter.getFilter().filter(charSequence, new FilterResultListener());
            default -> intervalAdapter.getFilter().filter(charSequence,new FilterResultListener());
        }
    }

    @Override
    public void beforeTextChanged(@NonNull CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(@NonNull Editable editable) {

    }

    @Override
    public void onSelectionChanged() {
        binding.rbVehicle.setText(getActivity().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
        binding.rbParameter.setText(getActivity().getString(R.string.parameter) + " ( " + parameterAdapter.getSelectedCount() + " )");
    }



    /**
     * Reads each category's selection as a joined id string; an empty string means nothing is
     * selected in that category.
     */
    private void applyFilter() {
        String companyId = getCompanyAdapter().getSelectedIds();
        String vehicleId = getObjectAdapter().getSelectedIds();
        String branchId = getBranchAdapter().getSelectedIds();
        String dataInterval = intervalAdapter.getSelectedIds();

        // The checks run in a fixed order: company, branch, object, parameter, interval. Only the
        // first missing category is reported, and nothing is saved until all five are set.
        if ("".equals(companyId)) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if ("".equals(branchId)) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        } else if ("".equals(vehicleId)) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle));
        } else if (parameterAdapter.getSelectedItems().size() == 0) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_parameter));
        } else if ("".equals(dataInterval)) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_data_interval));
        } else {
            // When offline, only a toast is shown and the dialog stays open with the user's
            // unsaved choices.
            if (ConnectivityChecker.INSTANCE.isConnected(getContext())) {
                if (listener != null) {
                    setFirstLoad(false);
                    // The saved values are what resetAndDismiss restores later, so they must be
                    // written before the listener runs.
                    saveCompany(companyId);
                    saveBranch(branchId);
                    saveObject(vehicleId);
                    setSelectedCompany(companyId);
                    setSelectedBranch(branchId);
                    setSelectedObject(vehicleId);
                    listener.onFiltersApplied(
                            companyId, branchId, vehicleId, parameterAdapter.getSelectedItems(), dataInterval
                    );
                }
                AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                // Runs after dismiss, so the adapters reflect the selections that were just saved.
                refreshAdapters();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void resetAndDismiss() {
        // Reports true only while no filter has been applied yet and auto-loading is off.
        getFilterStateListener().onFilterStateChanged(isFirstLoad() && !AppConfig.Companion.isAutoLoadEnabled());
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
        // Brings back the last saved company, object and branch, discarding choices that were
        // never applied.
        setSelectedCompany(getSavedCompany());
        setSelectedObject(getSavedObject());
        setSelectedBranch(getSavedBranch());
        refreshAdapters();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Builds 17 entries in ascending order. Each id is the label's duration in seconds, for
     * example one_minute is 60, fiveMinute is 5 × 60 = 300 and twentyfourhour is 24 × 3600 =
     * 86400.
     */
    private ArrayList<DefaultItem> buildIntervalItems() {
        ArrayList<DefaultItem> items = new ArrayList<>();

        String tenSecond = getActivity().getString(R.string.ten_second);
        items.add(new DefaultItem(10, tenSecond, false, null, false, null, 0, null, 252, null));

        String twentySecond = getActivity().getString(R.string.twenty_second);
        items.add(new DefaultItem(20, twentySecond, false, null, false, null, 0, null, 252, null));

        String thirtySecond = getActivity().getString(R.string.thirty_second);
        items.add(new DefaultItem(30, thirtySecond, false, null, false, null, 0, null, 252, null));

        String fourtySecond = getActivity().getString(R.string.fourty_second);
        items.add(new DefaultItem(40, fourtySecond, false, null, false, null, 0, null, 252, null));

        String fiftySecond = getActivity().getString(R.string.fifty_second);
        items.add(new DefaultItem(50, fiftySecond, false, null, false, null, 0, null, 252, null));

        String oneMinute = getActivity().getString(R.string.one_minute);
        items.add(new DefaultItem(60, oneMinute, false, null, false, null, 0, null, 252, null));

        String twoMinute = getActivity().getString(R.string.two_minute);
        items.add(new DefaultItem(120, twoMinute, false, null, false, null, 0, null, 252, null));

        String fiveMinute = getActivity().getString(R.string.five_minute);
        items.add(new DefaultItem(300, fiveMinute, false, null, false, null, 0, null, 252, null));

        String tenMinute = getActivity().getString(R.string.ten_minute);
        items.add(new DefaultItem(600, tenMinute, false, null, false, null, 0, null, 252, null));

        String fifteenMinute = getActivity().getString(R.string.fifteen_minute);
        items.add(new DefaultItem(900, fifteenMinute, false, null, false, null, 0, null, 252, null));

        String thirtyMinute = getActivity().getString(R.string.thirty_minute);
        items.add(new DefaultItem(1800, thirtyMinute, false, null, false, null, 0, null, 252, null));

        String oneHour = getActivity().getString(R.string.onehour);
        items.add(new DefaultItem(3600, oneHour, false, null, false, null, 0, null, 252, null));

        String twoHour = getActivity().getString(R.string.twohour);
        items.add(new DefaultItem(7200, twoHour, false, null, false, null, 0, null, 252, null));

        String fourHour = getActivity().getString(R.string.fourhour);
        items.add(new DefaultItem(14400, fourHour, false, null, false, null, 0, null, 252, null));

        String eightHour = getActivity().getString(R.string.eighthour);
        items.add(new DefaultItem(28800, eightHour, false, null, false, null, 0, null, 252, null));

        String sixteenHour = getActivity().getString(R.string.sixteenhour);
        items.add(new DefaultItem(57600, sixteenHour, false, null, false, null, 0, null, 252, null));

        String twentyFourHour = getActivity().getString(R.string.twentyfourhour);
        items.add(new DefaultItem(86400, twentyFourHour, false, null, false, null, 0, null, 252, null));

        return items;
    }

    /**
     * Labels each radio button with its category name and selected count, for example "Branch ( 2
     * )" when two branches are selected.
     */
    private void updateSummaryText() {
        binding.rbCompany.setText(getActivity().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.rbVehicle.setText(getActivity().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
        binding.rbBranch.setText(getActivity().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        binding.rbParameter.setText(getActivity().getString(R.string.parameter) + " ( " + parameterAdapter.getSelectedCount() + " )");
        binding.rbDataInterval.setText(getActivity().getString(R.string.data_interval_label) + " ( " + intervalAdapter.getSelectedCount() + " )");
    }

    /**
     * Its argument is the number of rows left after filtering; zero shows the no-data view.
     */
    private final class FilterResultListener implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int i) {
            binding.layNoData.noDataView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }


    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(@NonNull String s) {
            // Returning true marks the submit as handled, so the search view takes no action of
            // its own beyond hiding the keyboard.
            AppConfig.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(@NonNull String s) {
            // Uses the same routing as onTextChanged: the query filters only the adapter of the
            // checked category.
            switch (binding.rgFilterType.getCheckedRadioButtonId()) {
                case R.id.rbCompany -> getCompanyAdapter().getFilter().filter(s, new FilterResultListener());
                case R.id.rbBranch -> getBranchAdapter().getFilter().filter(s, new FilterResultListener());
                case R.id.rbVehicle -> getObjectAdapter().getFilter().filter(s, new FilterResultListener());
                case R.id.rbParameter -> parameterAdapter.getFilter().filter(s, new FilterResultListener());
                default -> intervalAdapter.getFilter().filter(s,new FilterResultListener());
            }
            return true;

        }
    }
    /**
     * Receives the company, branch and object ids as the joined strings from getSelectedIds, the
     * selected parameter items (which may include the "All" row), and the interval id as a string
     * of seconds.
     */
    public interface OnFilterApplyListener {
        void onFiltersApplied(
                String companyId,
                String branchId,
                String vehicleId,
                ArrayList<DefaultItem> parameters,
                String dataInterval
        );
    }
}
