/*
 * Shows a modal filter dialog with three tabs picked by a radio group: companies, branches, and a
 * rent status list held by FilterPreferences. Company items come from application-wide filter data
 * or from setItems, which sorts them and keeps a deep copy as the state that cancelling returns
 * to. Each change to the company selection rebuilds the branch list from master data, keeping only
 * branches of the chosen companies. Applying checks that companies and branches are chosen and
 * that a connection exists, then passes the id strings and filter mode to the SelectionListener
 * and dismisses. Search text runs through the active tab adapter's Filter, and FilterListener
 * shows a no-data view when nothing matches.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jobdetail.BranchAdapter;
import app.jobdetail.CompanyAdapter2;
import app.jobdetail.FilterPreferences;
import app.report.ConnectivityChecker;
import app.viewbinding.FilterDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import app.model.FilterOption;

import com.bpntrack.bpntrackv2.R;
import com.kaopiz.kprogresshud.KProgressHUD;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;

/**
 * Acts as listener for its own radio group and for selection callbacks from both list adapters, so
 * the branch list and tab counts stay in step with every selection change.
 */
public final class FilterDialog extends AppCompatDialog implements
	RadioGroup.OnCheckedChangeListener,
	android.text.TextWatcher,
	CompanyAdapter2.CompanyListListener,
	BranchAdapter.BranchListListener {
	
	/**
	 * Inflated once in the constructor; every view in the dialog is reached through it.
	 */
	private final FilterDialogBinding binding;
	private FragmentActivity activityContext;
	private BranchAdapter branchAdapter;
	private CompanyAdapter2 companyAdapter;
	private FilterPreferences filterPreferences;
	private KProgressHUD progressHud;
	/**
	 * Sorted list currently held by the company adapter; setItems replaces it with a new list
	 * rather than editing it, and the search close button reloads it to undo a filter.
	 */
	private ArrayList<FilterItems> companyItems = new ArrayList<>();
	private SelectionListener selectionListener;
	/**
	 * Deep copy taken at the end of each setItems call, with new FilterItems and VehicleData
	 * objects, so edits made through the live list do not reach it; cancelChanges rebuilds the
	 * list from it.
	 */
	private ArrayList<FilterItems> originalCompanyItems = new ArrayList<>();
	/**
	 * Loaded back into the branch adapter when the search close button is pressed on the branch
	 * tab.
	 */
	private ArrayList<BranchItem> branchItems = new ArrayList<>();
	/**
	 * Branch ids from the last apply that passed validation: "0" marks every branch, and an empty
	 * string makes updateBranchSelection leave each BranchItem's flag at its default.
	 */
	private String selectedBranchIds = "";
	/**
	 * Rent status selection written back into FilterPreferences on show and on cancel; read from
	 * preferences here and on each apply, or set through setSavedSelection.
	 */
	private String savedSelection = "";
	private AppPreferences extraHelper;
	
	/**
	 * Adapters and preferences are created before setItems runs, because setItems and
	 * updateBranchSelection read them; the company tab is checked last so onCheckedChanged
	 * attaches the company adapter to a list that is already filled.
	 */
	public FilterDialog(FragmentActivity activityContext, int themeResId) {
		super(activityContext, themeResId);
		FilterDialogBinding binding = FilterDialogBinding.inflate(LayoutInflater.from(activityContext));
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
		this.binding = binding;
		// Touches outside the dialog do not close it; leaving goes through the toolbar navigation
		// button, back handling or apply.
		setCancelable(false);
		
		this.activityContext = activityContext;
		setContentView(this.binding.getRoot());
		this.companyItems = new ArrayList<>();
		progressHud = KProgressHUD.create(this.activityContext)
			.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
			.setCancellable(false)
			.setAnimationSpeed(2)
			.setDimAmount(0.0f);
		
		this.binding.rgGrpFilter.setOnCheckedChangeListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this.activityContext);
		this.binding.recyclerView.setLayoutManager(layoutManager);
		companyAdapter = new CompanyAdapter2(this.activityContext);
		branchAdapter = new BranchAdapter(this.activityContext);
		filterPreferences = new FilterPreferences(this.activityContext);
		// Read before any selection is made here, so it holds the persisted rent status when the
		// dialog opens.
		savedSelection = filterPreferences.getSelection();
		extraHelper = new AppPreferences(this.activityContext);

		// The inner text field and close button of the SearchView are fetched so the text can be
		// padded and the close button given custom behaviour.
		EditText searchEditText = this.binding.searchView.findViewById(R.id.search_src_text);
		ImageView closeButton = this.binding.searchView.findViewById(R.id.search_close_btn);

		int paddingDp = 17;
		// Converts 17 dp to pixels for the current density; at a density of 2.0 this gives 34 px,
		// and the cast drops any fraction.
		int paddingPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, activityContext.getResources().getDisplayMetrics());
		searchEditText.setPadding(paddingPixel, 0, 0, 0);

		this.binding.searchView.setOnQueryTextListener(new SearchQueryListener());
		// Replaces the default close action: the query is cleared and the active tab gets its
		// full, unfiltered list back.
		closeButton.setOnClickListener(view -> clearSearch(this, view));
		companyAdapter.setListener(this);
		branchAdapter.setListener(this);

		// Gives each adapter the text it takes from an item, the company name for companies and
		// the branch name for branches.
		if (this.companyAdapter != null) {
			this.companyAdapter.setItemTitleMapper(new FilterableAdapter.ItemTitleMapper<FilterItems>() {
				@Override
				public String apply(FilterItems item) {
					Intrinsics.checkNotNullParameter(item, "item");
					return item.getCompanyName();
				}
			});
		}
		FilterableAdapter adapter = this.branchAdapter;
		if (adapter != null) {
			adapter.setItemTitleMapper(new FilterableAdapter.ItemTitleMapper<BranchItem>() {
				@Override
				public String apply(BranchItem item) {
					Intrinsics.checkNotNullParameter(item, "item");
					return item.getBranchName();
				}
			});
		}
		Toolbar customToolbar = this.binding.toolbarLayout.toolbar;
		Context context = this.activityContext;
		customToolbar.setTitle(context != null ? context.getString(R.string.filter) : null);
		
		this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);


		this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(this, item));
		this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(this, view));

		// The shared list is copied into a new ArrayList, so the in-place sort in setItems does
		// not reorder the application's own list; the items inside are still the same objects.
		ArrayList items = VTSApplication.Companion.getInstance().getFilterData();
		this.setItems(new ArrayList<>(items));

		// Company tab is selected by default
		this.binding.rbCompany.setChecked(true);

	}

	/**
	 * Posted from setItems so it runs after the RecyclerView has laid out the new items; it
	 * scrolls only when exactly one company is selected, and then to that row.
	 */
	private static final void restoreScrollPosition(FilterDialog this$0) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		if (this$0.companyAdapter != null && this$0.companyAdapter.getSelectedCount() == 1) this$0.binding.recyclerView.smoothScrollToPosition(this$0.companyAdapter.getSelectedPosition());
	}

	/**
	 * Validation order: an empty company selection stops first, then an empty branch selection
	 * falls through to the message at the end, then a missing connection stops before the listener
	 * is called.
	 */
	private final void applySelection() {
		String selectedCompanyIds = companyAdapter != null ? companyAdapter.getSelectedIds() : null;
		String selectedBranchIds = branchAdapter != null ? branchAdapter.getSelectedIds() : null;
		savedSelection = filterPreferences.getSelection();
		// An empty id string means no company is chosen; the message is shown and the dialog stays
		// open.
		if (Intrinsics.areEqual(selectedCompanyIds, "")) {
			AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
			return;
		}
		if (!Intrinsics.areEqual(selectedBranchIds, "")) {
			// Stored before the connectivity check, so even an apply stopped for lack of
			// connection changes which branches updateBranchSelection marks afterwards.
			this.selectedBranchIds = selectedBranchIds != null ? selectedBranchIds : "";
			if (!ConnectivityChecker.INSTANCE.isConnected(getContext())) {
				Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
				return;
			}
			SelectionListener sl = this.selectionListener;
			if (sl != null && sl != null) {
				Intrinsics.checkNotNull(selectedCompanyIds);
				Intrinsics.checkNotNull(selectedBranchIds);
				// The filter mode is read from FilterPreferences at the moment of applying, so it
				// reflects the rent status tab as it stands.
				sl.onFilterApplied(selectedCompanyIds, selectedBranchIds, this.filterPreferences.getFilterMode());
			}
			AppConfig.Companion.hideKeyboard(getContext(), this.binding.searchView);
			if (this.isShowing()) {
				dismiss();
			}
	
			// Rebuilds the company list from fresh copies of the current items; setItems then
			// re-sorts them, refreshes branches and takes a new original copy, so the applied
			// state becomes what a later cancel returns to.
			ArrayList<FilterItems> deepCopy = new ArrayList<>();
			for (FilterItems item : companyItems) {
				FilterItems copy;
				ArrayList<VehicleData> vehicleCopy = new ArrayList<>();
				for (VehicleData v : item.getVehicleData()) {
					vehicleCopy.add(new VehicleData(v.isVehicle(), v.getVehicleId(), v.getVehicleNo(), v.getStatus()));
				}
				copy = new FilterItems(item.getCompanyName(), item.getCompanyId(), item.isCompany(), vehicleCopy);
				deepCopy.add(copy);
			}
			// Cleared only after the copy loop has read it; deepCopy holds separate objects and is
			// unaffected.
			companyItems.clear();
			this.setItems(deepCopy);
			updateCountLabels();
			return;
		}
		// Reached when a company is chosen but the branch id string is empty.
		AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
	}

	/**
	 * Puts back the rent status saved at opening or at the last apply, then reloads the company
	 * list from the saved copy and closes the dialog.
	 */
	private final void cancelChanges() {
		filterPreferences.setSelection(savedSelection);
		// Restore the untouched copy taken when the items were set
		ArrayList<FilterItems> deepCopy = new ArrayList<>();
		// A fresh copy is passed to setItems so the adapter never holds the saved objects
		// themselves.
		for (FilterItems item : originalCompanyItems) {
			FilterItems copy;
			ArrayList<VehicleData> vehicleList = new ArrayList<>();
			for (VehicleData v : item.getVehicleData()) {
				vehicleList.add(new VehicleData(v.isVehicle(), v.getVehicleId(), v.getVehicleNo(), v.getStatus()));
			}
			copy = new FilterItems(item.getCompanyName(), item.getCompanyId(), item.isCompany(), vehicleList);
			deepCopy.add(copy);
		}
		this.setItems(deepCopy);
		AppConfig.Companion.hideKeyboard(getContext(), this.binding.searchView);
		if (this.isShowing()) this.dismiss();
	}

	/**
	 * Sorts the given list in place, hands that same list to the company adapter and rebuilds the
	 * branch list; the caller's list becomes the live one. Both adapters are cleared first so no
	 * stale rows stay while sorting.
	 */
	public final void setItems(ArrayList<FilterItems> newItems) {
		Intrinsics.checkNotNullParameter(newItems, "testModels");
		FilterableAdapter filterableAdapter = companyAdapter;
		if (filterableAdapter != null) filterableAdapter.clear();
		FilterableAdapter filterableAdapter2 = branchAdapter;
		if (filterableAdapter2 != null) filterableAdapter2.clear();
		// First pass orders by lower-cased company name; the second pass is stable, so names stay
		// alphabetical within each group. Example: beta(3), Alpha(5), Zeta(0) becomes Alpha, beta,
		// Zeta, then Zeta, Alpha, beta.
		CollectionsKt.sortWith(newItems, (Comparator<FilterItems>) (first, second) -> {
			
			String nameA = first.getCompanyName();
			Locale defaultLocale = Locale.getDefault();
			Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault()");
			String lowerA = nameA.toLowerCase(defaultLocale);
			Intrinsics.checkNotNullExpressionValue(lowerA, "this as java.lang.String).toLowerCase(locale)");

			String nameB = second.getCompanyName();
			Locale defaultLocaleB = Locale.getDefault();
			Intrinsics.checkNotNullExpressionValue(defaultLocaleB, "getDefault()");
			String lowerB = nameB.toLowerCase(defaultLocaleB);
			Intrinsics.checkNotNullExpressionValue(lowerB, "this as java.lang.String).toLowerCase(locale)");
			return lowerA.compareTo(lowerB);
		});


		// Entries with company id 0 go first
		CollectionsKt.sortWith(newItems, (Comparator<FilterItems>) (first, second) -> {
			// Boolean.compare ranks true above false, so with arguments swapped an item whose id
			// is 0 compares lower and moves ahead; two items both 0 or both non-zero compare equal
			// and keep their order.
			return Boolean.compare(second.getCompanyId() == 0, first.getCompanyId() == 0);
		});
		this.companyItems = newItems;
		CompanyAdapter2 companyAdapter2 = this.companyAdapter;
		if (companyAdapter2 != null) companyAdapter2.setItems(this.companyItems);
		// Runs after the company adapter has its new items, because the branch list is built from
		// the company adapter's selected ids.
		updateBranchSelection();
		// Deferred with post so the scroll happens after the next layout pass, when the rows
		// exist.
		this.binding.recyclerView.post(() -> restoreScrollPosition(this));
		// The copy is taken after sorting, so a cancel restores the sorted order.
		this.originalCompanyItems = new ArrayList<>();
		for (FilterItems item : this.companyItems) {
			FilterItems copy;
			ArrayList<VehicleData> vehicleList = new ArrayList<>();
			for (VehicleData v : item.getVehicleData()) {
				vehicleList.add(new VehicleData(v.isVehicle(), v.getVehicleId(), v.getVehicleNo(), v.getStatus()));
			}
			copy = new FilterItems(item.getCompanyName(), item.getCompanyId(), item.isCompany(), vehicleList);
			this.originalCompanyItems.add(copy);
		}
	}

	/**
	 * Holds one listener; a second call replaces the first.
	 */
	public final void setSelectionListener(SelectionListener integration) {
		Intrinsics.checkNotNullParameter(integration, "integration");
		this.selectionListener = integration;
	}

	/**
	 * Takes effect the next time the dialog is shown or cancelled, when it is written into
	 * FilterPreferences.
	 */
	public final void setSavedSelection(String sSelected) {
		Intrinsics.checkNotNullParameter(sSelected, "sSelected");
		this.savedSelection = sSelected;
	}

	/**
	 * Only checks its argument; filtering from text changes is done in onTextChanged.
	 */
	@Override
	public void afterTextChanged(Editable editable) {
		Intrinsics.checkNotNullParameter(editable, "editable");
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
		Intrinsics.checkNotNullParameter(charSequence, "charSequence");
	}

	/**
	 * Called by either adapter when its selection changes; branches are rebuilt before counting so
	 * the branch label reflects the rebuilt list.
	 */
	@Override
	public void onSelectionChanged(boolean hasSelection) {
		updateBranchSelection();
		updateCountLabels();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		this.binding.searchView.setQuery("", false);
		this.binding.searchView.clearFocus();
		AppConfig.Companion.hideKeyboard(getContext(), this.binding.searchView);
	}

	/**
	 * Back discards changes the same way the toolbar navigation button does.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		cancelChanges();
		dismiss();
	}

	/**
	 * Runs on each tab switch: the search is cleared and the no-data view hidden before the tab's
	 * adapter is attached, so no filter or message carries over between tabs.
	 */
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
		SearchView search = this.binding.searchView;
		search.setQuery("", false);
		search.clearFocus();
		AppConfig.Companion.hideKeyboard(getContext(), this.binding.searchView);
		this.binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
		if (radioGroup.getId() == R.id.rgGrpFilter) {
			this.binding.searchView.setVisibility(View.VISIBLE);
			this.binding.recyclerView.setVisibility(View.VISIBLE);

			if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
				CompanyAdapter2 companyAdapter2 = this.companyAdapter;
				// The filter is reset before attaching so the list matches the query cleared
				// above.
				if (companyAdapter2 != null) companyAdapter2.resetFilter();
				this.binding.recyclerView.setAdapter(this.companyAdapter);
				updateCountLabels();
				// Stops unless exactly one company is selected; that single row is then scrolled
				// into view.
				if (this.companyAdapter == null || this.companyAdapter.getSelectedCount() != 1) return;
				RecyclerView recyclerView = this.binding.recyclerView;
				recyclerView.smoothScrollToPosition(this.companyAdapter.getSelectedPosition());
			} else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
				BranchAdapter branchAdapter2 = this.branchAdapter;
				if (branchAdapter2 != null) branchAdapter2.resetFilter();
				this.binding.recyclerView.setAdapter(this.branchAdapter);
				String selectedCompanyIds = this.companyAdapter != null ? this.companyAdapter.getSelectedIds() : null;
				// Without a selected company there are no branches to show
				if (selectedCompanyIds == null || selectedCompanyIds.length() == 0) {
					FilterableAdapter filterableAdapter = this.branchAdapter;
					if (filterableAdapter != null) filterableAdapter.clear();
				}
				if (this.branchAdapter == null || this.branchAdapter.getSelectedCount() != 1) return;
				this.binding.recyclerView.smoothScrollToPosition(this.branchAdapter.getSelectedPosition());
			} else if (radioGroup.getCheckedRadioButtonId() == R.id.rbRentStatus) {
				// The rent status tab uses FilterPreferences directly as its list adapter; search
				// is hidden because that list is not filtered.
				this.binding.recyclerView.setAdapter(this.filterPreferences);
				this.binding.searchView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence query, int start, int before, int count) {
		Intrinsics.checkNotNullParameter(query, "query");
		FilterListener filterListener;
		if (this.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
			FilterableAdapter filterableAdapter = this.companyAdapter;
			Filter filter;
			if (filterableAdapter == null || (filter = filterableAdapter.getFilter()) == null) return;
			filterListener = new FilterListener();
			filter.filter(query, filterListener);
		} else if (this.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
			FilterableAdapter filterableAdapter = this.branchAdapter;
			Filter filter;
			if (filterableAdapter == null || (filter = filterableAdapter.getFilter()) == null) return;
			query = query.toString();
			filterListener = new FilterListener();
			filter.filter(query, filterListener);
		}
	}

	@Override
	public void show() {
		super.show();
		// The saved rent status is shown on opening only: a choice made since stays until apply or cancel.
		this.filterPreferences.setSelection(this.savedSelection);
		updateCountLabels();
		updateBranchSelection();
		updateVisibility();
	}

	@Override
	public void updateBranchCount() {
		TextView textView = this.binding.rbBranch;
		StringBuilder sb = new StringBuilder();
		Context context = this.activityContext;
		Intrinsics.checkNotNull(context);
		sb.append(context.getString(R.string.branch));
		sb.append(" ( ");
		BranchAdapter branchAdapter2 = this.branchAdapter;
		sb.append(branchAdapter2 != null ? Integer.valueOf(branchAdapter2.getSelectedCount()) : null);
		sb.append(" )");
		textView.setText(sb.toString());
	}

	/**
	 * Holds the close-button action; on the rent status tab only the query is cleared, as no list
	 * is reloaded there.
	 */
	private static final void clearSearch(FilterDialog this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.binding.searchView.setQuery("", false);
		if (this$0.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
			CompanyAdapter2 companyAdapter2 = this$0.companyAdapter;
			if (companyAdapter2 != null) companyAdapter2.setItems(this$0.companyItems);
		} else if (this$0.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
			BranchAdapter branchAdapter2 = this$0.branchAdapter;
			if (branchAdapter2 != null) branchAdapter2.setItems(this$0.branchItems);
		}
	}

	/**
	 * Only the apply item acts; false is returned whichever item is pressed.
	 */
	private static final boolean handleMenuItem(FilterDialog this$0, MenuItem menuItem) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		if (menuItem.getItemId() == R.id.menu_apply) this$0.applySelection();
		return false;
	}

	/**
	 * The toolbar navigation button discards changes and closes the dialog.
	 */
	private static final void handleNavigationClick(FilterDialog this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.cancelChanges();
	}

	/**
	 * Reads the entry at index 2 of the master data as a list of FilterOption and keeps the
	 * branches whose company id is among the comma-separated selected company ids. Selection flags
	 * are then set on those shared FilterOption objects and copied into new BranchItems for the
	 * branch adapter.
	 */
	private final void updateBranchSelection() {
		ArrayList branches = (ArrayList) VTSApplication.Companion.getInstance().getMasterData().get(2);
		if (branches != null) {
			Collection<Unit> collection;
			String selectedCompanyIds = companyAdapter != null ? companyAdapter.getSelectedIds() : null;
			// A missing selection becomes an empty string so split still returns a list to test
			// against.
			if (selectedCompanyIds == null) selectedCompanyIds = "";
			List<String> companyIds = StringsKt.split(selectedCompanyIds, new String[]{","}, false, 0);
			// Only branches of the selected companies
			ArrayList<FilterOption> filteredBranches = new ArrayList<>();
			for (Object element : branches) {
				if (companyIds.contains(String.valueOf(((FilterOption) element).getCompanyId()))) {
					filteredBranches.add((FilterOption) element);
				}
			}
			String companySelection = "";
			if (this.companyAdapter != null) {
				String selectedIds = this.companyAdapter.getSelectedIds();
				if (selectedIds != null) companySelection = selectedIds;
			}
			// "0" stands for all companies
			if (Intrinsics.areEqual(companySelection, "0")) filteredBranches = new ArrayList<>(branches);
			// "0", in any case, marks every kept branch; otherwise a branch is marked only when
			// its id appears in the list. Example: selected "4,9" with branch ids 4, 7 and 9 marks
			// 4 and 9 and clears 7.
			if (StringsKt.equals(this.selectedBranchIds, "0", true)) {
				collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredBranches, 10));
				for (FilterOption branch : filteredBranches) {
					branch.setSelected(true);
					collection.add(Unit.INSTANCE);
				}
			} else {
				List<String> branchIds = StringsKt.split(this.selectedBranchIds, new String[]{","}, false, 0);
				collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredBranches, 10));
				for (FilterOption branch : filteredBranches) {
					branch.setSelected(branchIds.contains(String.valueOf(branch.getBranchId())));
					collection.add(Unit.INSTANCE);
				}
			}
			ArrayList<BranchItem> arrayList = new ArrayList<>();
			for (FilterOption branch : filteredBranches) {
				BranchItem branchItem = new BranchItem();
				branchItem.setBranchId(String.valueOf(branch.getBranchId()));
				branchItem.setBranchName(branch.getName());
				// Without an applied branch selection each BranchItem keeps its default flag
				// instead of the one computed above.
				if (this.selectedBranchIds.length() > 0) {
					branchItem.setBranch(branch.isSelected());
				}
				arrayList.add(branchItem);
			}

			BranchAdapter branchAdapter2 = this.branchAdapter;
			if (branchAdapter2 != null) branchAdapter2.setItems(arrayList);
		}
	}

	/**
	 * Hides search on the rent status tab and shows search and list on the other two.
	 */
	private final void updateVisibility() {
		if (this.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbRentStatus) {
			this.binding.searchView.setVisibility(View.GONE);
		} else {
			this.binding.searchView.setVisibility(View.VISIBLE);
			this.binding.recyclerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rewrites both tab labels as the tab text followed by the selected count in brackets, for
	 * example "( 2 )" after the company text when two companies are chosen.
	 */
	private final void updateCountLabels() {
		TextView textView = this.binding.rbCompany;
		StringBuilder sb = new StringBuilder();
		Context context = this.activityContext;
		Intrinsics.checkNotNull(context);
		sb.append(context.getString(R.string.company));
		sb.append(" ( ");
		CompanyAdapter2 companyAdapter2 = this.companyAdapter;
		sb.append(companyAdapter2 != null ? Integer.valueOf(companyAdapter2.getSelectedCount()) : null);
		sb.append(" )");
		textView.setText(sb.toString());

		TextView textView2 = this.binding.rbBranch;
		StringBuilder sb2 = new StringBuilder();
		Context context2 = this.activityContext;
		Intrinsics.checkNotNull(context2);
		sb2.append(context2.getString(R.string.branch));
		sb2.append(" ( ");
		BranchAdapter branchAdapter2 = this.branchAdapter;
		sb2.append(branchAdapter2 != null ? Integer.valueOf(branchAdapter2.getSelectedCount()) : null);
		sb2.append(" )");
		textView2.setText(sb2.toString());
	}

	/**
	 * Receives the company and branch id strings as returned by the adapters, where "0" may stand
	 * for all, plus the filter mode from FilterPreferences.
	 */
	public interface SelectionListener {
		void onFilterApplied(String companyIds, String branchIds, int filterMode);
	}

	/**
	 * Inner class so it can reach the dialog's binding and adapters; returning true marks each
	 * search event as handled.
	 */
	private final class SearchQueryListener implements SearchView.OnQueryTextListener {
		public SearchQueryListener() {
		}

		@Override
		public boolean onQueryTextChange(String query) {
			Intrinsics.checkNotNullParameter(query, "query");
			FilterListener filterListener;
			if (FilterDialog.this.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
				FilterableAdapter filterableAdapter = FilterDialog.this.companyAdapter;
				Filter filter;
				if (filterableAdapter == null || (filter = filterableAdapter.getFilter()) == null) return true;
				filterListener = new FilterListener();
				filter.filter(query, filterListener);
				return true;
			} else if (FilterDialog.this.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
				FilterableAdapter filterableAdapter = FilterDialog.this.branchAdapter;
				Filter filter;
				if (filterableAdapter == null || (filter = filterableAdapter.getFilter()) == null) return true;
				filterListener = new FilterListener();
				filter.filter(query, filterListener);
			}
			return true;
		}

		@Override
		public boolean onQueryTextSubmit(String query) {
			Intrinsics.checkNotNullParameter(query, "query");
			AppConfig.Companion.hideKeyboard(FilterDialog.this.activityContext, FilterDialog.this.binding.searchView);
			return true;
		}
	}

	/**
	 * Called when an adapter's filtering finishes, which can be later than the filter call; count
	 * is the number of matching rows.
	 */
	private final class FilterListener implements Filter.FilterListener {
		public FilterListener() {
		}

		@Override
		public void onFilterComplete(int count) {
			// Zero matches shows the no-data view; any other count removes it from the layout.
			if (count == 0) {
				FilterDialog.this.binding.noDataLayout.noDataView.setVisibility(View.VISIBLE);
			} else {
				FilterDialog.this.binding.noDataLayout.noDataView.setVisibility(View.GONE);
			}
		}
	}
}
