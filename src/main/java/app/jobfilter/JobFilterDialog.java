/*
 * Runs a filter dialog where the user picks companies, branches, jobs and temperature ports on
 * four radio tabs. All four tabs share one RecyclerView and one search box. The constructor wires
 * the toolbar and fetches job filter data through the activity-scoped ReportPresenter, whose
 * LiveData result rebuilds the job list; onCompanyChanged later narrows that list to the selected
 * companies. Apply checks the selections, saves company and branch, passes the selection strings
 * to the callback and dismisses. Reset, reached from the navigation icon or back, restores the
 * saved company and branch and rechecks every port.
 */
package app.jobfilter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.BaseDialog;

import app.report.ConnectivityChecker;
import app.jobdetail.JobFilterAdapter;
import app.jobdetail.TemperaturePortAdapter;
import app.viewbinding.JobFilterBinding;

import app.model.FilterOption;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.Unit;

import data.Resource;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.JobFilterItem;
import welratec.trakzee.models.CalmeBexSummaryItem;

import base.ReportPresenter;

public final class JobFilterDialog extends BaseDialog
	implements RadioGroup.OnCheckedChangeListener,
	TextWatcher, TemperaturePortAdapter.OnPortSelectedListener {

	public interface OnFilterApplyListener {
		/**
		 * The second argument receives the branch selection, as applyFilter passes it.
		 */
		void onFilterApply(String companyId, String blockId, String jobId, String portStatus);
	}

	/** The job summary's listener: the chosen companies, branches and jobs. */
	public interface FilterApplyListener {
		void apply(String companyIds, String branchIds, String jobIds);
	}

	/** Today's job summary's listener: the dialog's four selections, in its order. */
	public interface JobFilterDialogListener {
		void applyJobFilter(String townIds, String zoneIds, String wardIds, String statusIds);
	}

	/**
	 * May be null when the Kotlin-defaults constructor gets a null listener; applyFilter then
	 * skips the save and the call but still dismisses.
	 */
	private final OnFilterApplyListener callback;
	private JobFilterAdapter jobAdapter;
	private ArrayList<JobFilterItem> companies = new ArrayList<>();
	private ArrayList<CalmeBexSummaryItem> temperaturePortItems = new ArrayList<>();
	private TemperaturePortAdapter portAdapter;
	/**
	 * Holds the port adapter's selected-values string, read at construction and again on each
	 * successful apply.
	 */
	private String selectedTemperaturePortId;
	private ReportPresenter	viewModel;
	private final int mode;
	private final JobFilterBinding binding;

	public JobFilterDialog(FragmentActivity context,
	                OnFilterApplyListener callback,
	                int mode) {
		// Mask 2: the base dialog's default is used for its second argument
		super(context, false, mode, 2, null);
		this.callback = callback;
		this.mode     = mode;

		JobFilterBinding binding =
				JobFilterBinding.inflate(LayoutInflater.from(context));
		this.binding = binding;
		setContentView(binding.getRoot());
		setupSearchView(binding.searchView);
		binding.radioGroup.setOnCheckedChangeListener(this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// An activity owner gives the presenter instance scoped to that activity, so other users
		// of the same activity share it.
		viewModel = new ViewModelProvider(getActivity()).get(ReportPresenter.class);

		// ── Search View ────────────────────────────────────────────────────
		binding.searchView.setOnQueryTextListener(new QueryTextListener());

		// ── Toolbar ────────────────────────────────────────────────────────
		binding.layoutToolbar.toolbar.setTitle(getActivity().getString(R.string.filter));
		binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
		// Returning false leaves the menu click unconsumed, so the toolbar's further handling
		// still runs after applyFilter.
		binding.layoutToolbar.toolbar.setOnMenuItemClickListener(menuItem -> {
			if (menuItem.getItemId() == R.id.menu_apply)
				applyFilter();
			return false;
		});

		binding.layoutToolbar.toolbar.setNavigationOnClickListener(v -> resetFilter());

		// Adapters are refreshed before rbCompany is checked. Because the radio listener is
		// already attached, that check runs onCheckedChanged, which shows the company adapter
		// without touching jobAdapter, which is still unset.
		refreshAdapters();
		binding.rbCompany.setChecked(true);
		// The callback is a Kotlin function type, so it must return Unit.INSTANCE.
		setOnLoadedCallback(() -> {
			updateLabels();
			return Unit.INSTANCE;
		});

		// Job list adapter
		jobAdapter = new JobFilterAdapter(getActivity());
		jobAdapter.setOnSelectionChangeListener(this::updateLabels);

		// Offline, no request is made and no progress is shown, but the observer below is still
		// registered.
		if (ConnectivityChecker.INSTANCE.isConnected(context)) {
			// Mask 1: the presenter's default is used for the first argument
			ReportPresenter.fetchJobFilterData$default(viewModel, null, 1, null);
			showProgress(true);
		} else {
			Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
		}
		LiveData<Resource<ArrayList<JobFilterItem>>> data = viewModel.getJobFilterData();
		FragmentActivity lifecycleOwner = getActivity();
		// Each emission first empties the company list and the job list. An Error, or any result
		// that is neither Success nor Error, therefore leaves both lists empty.
		data.observe(lifecycleOwner, result -> {
			showProgress(false);
			companies.clear();
			jobAdapter.clear();
			if (result instanceof Resource.Success) {
				companies.addAll(((Resource.Success<ArrayList<JobFilterItem>>) result).getData());
				// Every entry is inserted at index 0, so the order reverses. Jobs A then B give
				// [All], then [A, All], then [B, A, All]. In onCompanyChanged, "All" comes first
				// instead.
				jobAdapter.insertItem(0, new FilterOption("All", 0, 0,
					0, null, false, 60, null));
				for (JobFilterItem company : companies) {
					for (JobFilterItem.Job job : company.getJob()) {
						jobAdapter.insertItem(0, new FilterOption(
							job.getJobName(),
							job.getJobId(), 0, 0, null,
								false, 60, null));
					}
				}
				updateLabels();
			} else if (result instanceof Resource.Error) {
				showError(((Resource.Error) result).getMessage());
			}
		});

		// Temperature port adapter
		portAdapter = new TemperaturePortAdapter();
		portAdapter.setOnPortSelectedListener(this);
		portAdapter.setItemTitleMapper(new PortTitleMapper());
		portAdapter.setItems(buildTemperaturePorts());
		// Every built port starts checked, so the initial value is the adapter's string for all
		// ports selected.
		selectedTemperaturePortId = portAdapter.getSelectedValues();
	}

	/** The Kotlin defaults form: bit 4 of mask gives mode its default, 0. */
	public JobFilterDialog(FragmentActivity context, FilterApplyListener listener, int mode, int mask, Object marker) {
		// The wrapper drops the fourth argument, the port status, since FilterApplyListener takes
		// only three.
		this(context, listener == null ? null : (company, branch, job, port) -> listener.apply(company, branch, job),
				(mask & 4) != 0 ? 0 : mode);
	}

	public JobFilterDialog(FragmentActivity context, JobFilterDialogListener listener) {
		// The method reference forwards all four selections in order, with mode 0.
		this(context, listener::applyJobFilter, 0);
	}

	/**
	 * Titles and values come from two parallel string arrays, so the value array must be at least
	 * as long as the title array. The field list is cleared and refilled, and each item starts
	 * checked.
	 */
	private ArrayList<CalmeBexSummaryItem> buildTemperaturePorts() {
		temperaturePortItems.clear();
		portAdapter.resetFilter();
		String[] titleArray = getContext().getResources().getStringArray(R.array.temperature_port_title);
		String[] valueArray = getContext().getResources().getStringArray(R.array.temperature_port_value);
		
		for (int i = 0; i < titleArray.length; i++) {
			CalmeBexSummaryItem item = new CalmeBexSummaryItem();
			item.setTemperaturePortTitle(titleArray[i]);
			item.setTemperaturePortValue(valueArray[i]);
			item.setCheck(true);
			temperaturePortItems.add(item);
		}

		return temperaturePortItems;
	}

	// ─── Apply / Reset ────────────────────────────────────────────────────

	private void applyFilter() {
		// An empty string means nothing is selected on that tab. Company, branch and port are
		// checked in that order, while an empty job selection is allowed through.
		String companyId = getCompanyAdapter().getSelectedIds();
		String jobId     = jobAdapter.getSelectedIds();
		String branchId  = getBranchAdapter().getSelectedIds();
		String portStatus = portAdapter.getSelectedValues();

		if ("".equals(companyId)) {
			AppConfig.Companion.showMessage(getContext(),
					getContext().getString(R.string.please_select_company));
		} else if ("".equals(branchId)) {
			AppConfig.Companion.showMessage(getContext(),
					getContext().getString(R.string.please_select_branch));
		} else if ("".equals(portStatus)) {
			AppConfig.Companion.showMessage(getContext(),
				getContext().getString(R.string.please_select_temperature_port));
		} else {
			if (ConnectivityChecker.INSTANCE.isConnected(getContext())) {
				if (callback != null) {
					// Clearing first-load lets resetFilter tell the host that a filter has been
					// applied.
					setFirstLoad(false);
					// The saved ids are what resetFilter restores when the user cancels.
					saveCompany(companyId);
					saveBranch(branchId);
					setSelectedCompany(companyId);
					setSelectedBranch(branchId);
					selectedTemperaturePortId = portAdapter.getSelectedValues();
					callback.onFilterApply(
							companyId,
							branchId,
							jobId,
						selectedTemperaturePortId
					);
				}
				AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
				// The overridden dismiss also clears the search query and the keyboard.
				if (isShowing()) dismiss();
				refreshAdapters();
			} else {
				Toast.makeText(getContext(), getContext().getString(R.string.no_internet),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void resetFilter() {
		// The host is told whether nothing has been applied yet, here or in any report, before the
		// selection is rolled back to the saved ids.
		getFilterStateListener().onFilterStateChanged(isFirstLoad() && !AppConfig.Companion.isAutoLoadEnabled());
		AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
		// Unapplied company and branch changes are discarded. Ports are not restored but rebuilt
		// with every port checked.
		setSelectedCompany(getSavedCompany());
		setSelectedBranch(getSavedBranch());
		refreshAdapters();
		portAdapter.setItems(buildTemperaturePorts());
		if (isShowing()) dismiss();
	}

	// ─── RadioGroup ───────────────────────────────────────────────────────

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		// The query is cleared without submitting, so each tab opens unfiltered.
		binding.searchView.setQuery("", false);
		binding.searchView.clearFocus();
		AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
		binding.layoutNoData.noDataView.setVisibility(View.INVISIBLE);

		// The final else covers the temperature port tab and any other checked id.
		if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
			getCompanyAdapter().resetFilter();
			binding.recyclerView.setAdapter(getCompanyAdapter());
			// The list jumps to the selection only when exactly one item is selected.
			if (getCompanyAdapter().getSelectedCount() == 1)
				binding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedPosition());
		} else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
			getBranchAdapter().resetFilter();
			binding.recyclerView.setAdapter(getBranchAdapter());
		} else if (radioGroup.getCheckedRadioButtonId() == R.id.rbJob) {
			jobAdapter.resetFilter();
			binding.recyclerView.setAdapter(jobAdapter);
			if (jobAdapter.getSelectedCount() == 1)
				binding.recyclerView.scrollToPosition(jobAdapter.getSelectedPosition());
		} else {
			portAdapter.resetFilter();
			binding.recyclerView.setAdapter(portAdapter);
		}
	}

	// ─── TextWatcher ──────────────────────────────────────────────────────

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		switch (binding.radioGroup.getCheckedRadioButtonId()) {
			case R.id.rbCompany:
				getCompanyAdapter().getFilter().filter(charSequence, new FilterCompleteListener());
				break;
			case R.id.rbBranch:
				getBranchAdapter().getFilter().filter(charSequence, new FilterCompleteListener());
				break;
			default:
				jobAdapter.getFilter().filter(charSequence, new FilterCompleteListener());
				break;
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {}

	/**
	 * onQueryTextSubmit returns true, which marks the submit as handled, so hiding the keyboard is
	 * its only effect.
	 */
	private final class QueryTextListener implements SearchView.OnQueryTextListener {

		@Override
		public boolean onQueryTextSubmit(String query) {
			AppConfig.Companion.hideKeyboard(getActivity(), binding.searchView);
			return true;
		}

		@Override
		public boolean onQueryTextChange(String query) {
			// The query goes to the adapter of the current tab, and the default case serves the
			// temperature port tab.
			switch (binding.radioGroup.getCheckedRadioButtonId()) {
				case R.id.rbCompany:
					getCompanyAdapter().getFilter().filter(query, new FilterCompleteListener());
					break;
				case R.id.rbBranch:
					getBranchAdapter().getFilter().filter(query, new FilterCompleteListener());
					break;
				case R.id.rbJob:
					jobAdapter.getFilter().filter(query, new FilterCompleteListener());
					break;
				default:
					portAdapter.getFilter().filter(query, new FilterCompleteListener());
					break;
			}
			return true;
		}
	}

	private final class FilterCompleteListener implements Filter.FilterListener {
		@Override
		public void onFilterComplete(int i) {
			// A result count of 0 shows the no-data view; otherwise the view is removed from
			// layout.
			binding.layoutNoData.noDataView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Each label shows its tab's selected count, for example "Company ( 3 )". The port label
	 * carries no count.
	 */
	private void updateLabels() {
		binding.rbCompany.setText(getActivity().getString(R.string.company) +
				" ( " + getCompanyAdapter().getSelectedCount() + " )");
		binding.rbJob.setText(getActivity().getString(R.string.job) +
				" ( " + jobAdapter.getSelectedCount() + " )");
		binding.rbBranch.setText(getActivity().getString(R.string.branch) +
				" ( " + getBranchAdapter().getSelectedCount() + " )");
		binding.rbTemperaturePort.setText(getActivity().getString(R.string.temperature_port));
	}

	// ─── Lifecycle ────────────────────────────────────────────────────────

	@Override
	public void onCompanyChanged(boolean preserve) {
		// The base handling runs before the job list is rebuilt from the new company selection.
		super.onCompanyChanged(preserve);

		// Re-populate job list for selected company
		jobAdapter.clear();
		// The selected ids are split on commas and matched against each company's id as a string.
		// For example, "12,40" gives ["12","40"], so the jobs of companies 12 and 40 are added.
		for (JobFilterItem data : companies) {
			if (StringsKt.split(
					getCompanyAdapter().getSelectedIds(), new String[]{","}, false, 0)
					.contains(String.valueOf(data.getCompanyId()))) {
				for (JobFilterItem.Job job : data.getJob()) {
					jobAdapter.addItem(new FilterOption(
							job.getJobName(), job.getJobId(), 0, 0, null, false, 60, null));
				}
			}
		}
		// "All" is added only when at least one job was found, so an empty selection leaves the
		// list empty.
		if (!jobAdapter.getItems().isEmpty() && jobAdapter.getItems().size() > 0) {
			jobAdapter.insertItem(0, new FilterOption(
					"All", 0, 0, 0, null, false, 60, null));
		}
		// Only the job label changes here, since the job count is the only one this method
		// affects.
		binding.rbJob.setText(getActivity().getString(R.string.job)
				+ " ( " + jobAdapter.getSelectedCount() + " )");
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Clearing after the base dismiss means a reopened dialog starts with an empty query.
		binding.searchView.setQuery("", false);
		binding.searchView.clearFocus();
		AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// resetFilter dismisses only if the dialog is still showing, so it does not dismiss twice
		// after the base handling.
		resetFilter();
	}
}
