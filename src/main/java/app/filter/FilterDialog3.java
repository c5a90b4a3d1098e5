/*
 * Modal filter for choosing whom a payment list is for: a role tab (admin, reseller or company)
 * and, depending on user level and role, admin, reseller and company tabs that narrow the choice.
 * One RecyclerView and one SearchView are shared, and the checked radio tab decides which of four
 * single-selection adapters they show and filter. Admin data loads at construction, while reseller
 * and company lists load on tab switch through a shared PaymentViewModel, keyed by the admin or
 * reseller picked earlier. Apply validates the visible tabs and reports ids to FilterListener, and
 * cancel or back puts the role tab back to the last applied role.
 */
package app.filter;

import dialog.BaseDialog;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

import app.jobdetail.AdminAdapter;
import app.jobdetail.CompanyAdapter;
import app.jobdetail.InvoiceForAdapter;
import app.jobdetail.ResellerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import data.Resource;

import app.report.ConnectivityChecker;

import app.ui.BaseActivity;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SpinnerItem;

import app.viewbinding.FilterBinding;

import payment.PaymentViewModel;

/**
 * Acts as its own radio-group listener and as the selection listener of all four adapters, so
 * every tab change and row pick is handled in this class.
 */
public final class FilterDialog3 extends BaseDialog implements RadioGroup.OnCheckedChangeListener, AdminAdapter.SelectionListener, ResellerAdapter.SelectionListener, CompanyAdapter.SelectionListener, InvoiceForAdapter.SelectionListener {
    private final BaseActivity<?> baseActivity;
    /**
     * May be null; applyFilter then still validates and dismisses but reports nothing.
     */
    private final FilterListener listener;
    private final int dialogStyle;
    /**
     * Role choices for the first tab, built once in the constructor from the user level;
     * applyFilter maps ids "1", "2" and "3" to admin, reseller and company.
     */
    private ArrayList<SpinnerItem> roleItems;
    private ArrayList<SpinnerItem> adminItems;
    private ArrayList<SpinnerItem> resellerItems;
    private ArrayList<SpinnerItem> companyItems;
    /**
     * Role last applied; cancelFilter restores the role tab to it, so a role picked and then
     * cancelled is dropped. "0" means nothing applied yet.
     */
    private String pendingRoleId;
    /**
     * Role currently picked in the role tab, set by onInvoiceForSelected and reset by
     * cancelFilter.
     */
    private String roleId;
    /**
     * Ids last sent to the listener (also adminIdFilter below); each keeps its old value when its
     * adapter is empty at apply time, and starts as "0".
     */
    private String appliedCompanyId;
    private String companySelectedId;
    private String appliedResellerId;
    /**
     * Live reseller pick; onCheckedChanged loads companies only when this is not "0", except for
     * user level 3.
     */
    private String resellerSelectedId;
    private String adminIdFilter;
    /**
     * Live admin pick; onCheckedChanged loads resellers only when this is not "0", and
     * onAdminSelected resets the reseller pick when it changes.
     */
    private String adminSelectedId;
    private final FilterBinding binding;
    private PaymentViewModel viewModel;
    private InvoiceForAdapter invoiceForAdapter;
    private AdminAdapter adminAdapter;
    private ResellerAdapter resellerAdapter;
    private CompanyAdapter companyAdapter;
    /**
     * Kept so each tab switch can remove the previous observer before adding a new one; observers
     * are bound to the activity's lifecycle, so without removal each switch would add another
     * handler for the same results.
     */
    private Observer<Resource<ArrayList<AdminItem>>> adminObserver;
    private Observer<Resource<ArrayList<ResellerItem>>> resellerObserver;
    private Observer<Resource<ArrayList<CompanyDataItem>>> companyObserver;

    /**
     * selectedType is "admin", "reseller", "company" or "", and each id is the last applied one,
     * "0" if never set.
     */
    public interface FilterListener {
        void onFilterApplied(String selectedType, String adminId, String resellerId, String companyId);
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // A search that leaves no rows shows the no-data view (0 is VISIBLE); any match
            // removes it from layout (8 is GONE).
            FilterDialog3.this.binding.layoutEmptyText.noDataView.setVisibility(count == 0 ? 0 : 8);
        }
    }

    /**
     * Order matters: adapters and the radio-group listener are set up before rbInvoiceFor is
     * checked at the end, because checking it fires onCheckedChanged, which attaches the role
     * adapter to the list.
     */
    public FilterDialog3(BaseActivity<?> baseActivity, FilterListener filterListener, int dialogStyle) {
        super(baseActivity, false, dialogStyle, 2, null);
        this.baseActivity = baseActivity;
        this.listener = filterListener;
        this.dialogStyle = dialogStyle;
        this.roleItems = new ArrayList<>();
        this.adminItems = new ArrayList<>();
        this.resellerItems = new ArrayList<>();
        this.companyItems = new ArrayList<>();
        this.pendingRoleId = "0";
        this.roleId = "0";
        this.appliedCompanyId = "0";
        this.companySelectedId = "0";
        this.appliedResellerId = "0";
        this.resellerSelectedId = "0";
        this.adminIdFilter = "0";
        this.adminSelectedId = "0";
        FilterBinding inflate = FilterBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // The layout is shared with FilterDialog2: this dialog shows the invoice-for tab in place of
        // the branch, object and geofence tabs.
        this.binding.rbInvoiceFor.setVisibility(View.VISIBLE);
        this.binding.tvBranch.setVisibility(View.GONE);
        this.binding.tvVehicle.setVisibility(View.GONE);
        this.binding.tvGeoFence.setVisibility(View.GONE);
        SearchView searchView = this.binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        setupSearchView(searchView);
        this.binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        this.binding.layoutToolbar.toolbar.setTitle(baseActivity.getString(R.string.filter));
        this.binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // The apply item runs validation in applyFilter; the navigation icon discards through
        // cancelFilter.
        this.binding.layoutToolbar.toolbar.setOnMenuItemClickListener(menuItem -> handleMenuItemClick(this, menuItem));
        this.binding.layoutToolbar.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(this, view));
        this.binding.rgGrpFilter.setOnCheckedChangeListener(this);
        // Scoped to the activity, so the view model and its LiveData outlive the dialog and are
        // shared with other users of PaymentViewModel in that activity.
        this.viewModel = new ViewModelProvider(baseActivity).get(PaymentViewModel.class);
        // User level 3 gets only the reseller role and any other level gets admin and reseller;
        // company ("3") is added for every level, so the list holds two or three roles.
        if (new AppPreferences(baseActivity).getUserLevel() == 3) {
            ArrayList<SpinnerItem> arrayList = this.roleItems;
            String string = baseActivity.getString(R.string.reseller);
            Intrinsics.checkNotNullExpressionValue(string, "baseActivity.getString(R.string.reseller)");
            SpinnerItem spinnerItem = new SpinnerItem("2", string);
            arrayList.add(spinnerItem);
        } else {
            ArrayList<SpinnerItem> arrayList2 = this.roleItems;
            String string2 = baseActivity.getString(R.string.admin);
            Intrinsics.checkNotNullExpressionValue(string2, "baseActivity.getString(R.string.admin)");
            SpinnerItem spinnerItem2 = new SpinnerItem("1", string2);
            arrayList2.add(spinnerItem2);
            ArrayList<SpinnerItem> arrayList3 = this.roleItems;
            String string3 = baseActivity.getString(R.string.reseller);
            Intrinsics.checkNotNullExpressionValue(string3, "baseActivity.getString(R.string.reseller)");
            arrayList3.add(new SpinnerItem("2", string3));
        }
        ArrayList<SpinnerItem> arrayList4 = this.roleItems;
        String string4 = baseActivity.getString(R.string.company);
        Intrinsics.checkNotNullExpressionValue(string4, "baseActivity.getString(R.string.company)");
        arrayList4.add(new SpinnerItem("3", string4));
        // A single layout manager serves the one list; the four adapters below are swapped into it
        // by tab.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        this.binding.rvSearchList.setLayoutManager(linearLayoutManager);
        // Every adapter starts at id 0, the "nothing chosen" value, because every selection field
        // starts as "0"; parseInt turns those strings into the int ids the adapters take.
        this.invoiceForAdapter = new InvoiceForAdapter(baseActivity);
        this.invoiceForAdapter.setSingleSelection(true);
        this.invoiceForAdapter.setSelectionListener(this);
        this.invoiceForAdapter.setItems(this.roleItems);
        this.invoiceForAdapter.setSelectedId(Integer.parseInt(this.roleId));
        this.invoiceForAdapter.setItemTitleMapper(new InvoiceForTextProvider());
        this.adminAdapter = new AdminAdapter(baseActivity);
        this.adminAdapter.setSingleSelection(true);
        this.adminAdapter.setSelectionListener(this);
        this.adminAdapter.setItems(this.adminItems);
        this.adminAdapter.setSelectedId(Integer.parseInt(this.adminSelectedId));
        this.adminAdapter.setItemTitleMapper(new AdminTextProvider());
        this.resellerAdapter = new ResellerAdapter(baseActivity);
        this.resellerAdapter.setSingleSelection(true);
        this.resellerAdapter.setSelectionListener(this);
        this.resellerAdapter.setItems(this.resellerItems);
        this.resellerAdapter.setSelectedId(Integer.parseInt(this.resellerSelectedId));
        this.resellerAdapter.setItemTitleMapper(new ResellerTextProvider());
        this.companyAdapter = new CompanyAdapter(baseActivity);
        this.companyAdapter.setSingleSelection(true);
        this.companyAdapter.setSelectionListener(this);
        this.companyAdapter.setItems(this.companyItems);
        this.companyAdapter.setSelectedId(Integer.parseInt(this.companySelectedId));
        this.companyAdapter.setItemTitleMapper(new CompanyTextProvider());
        PaymentViewModel paymentViewModel = this.viewModel;
        // The indicator shows before the request; the handler hides it on success or error and
        // shows it again for Loading.
        baseActivity.showLoading();
        LiveData<Resource<ArrayList<AdminItem>>> adminList = paymentViewModel.getAdminList();
        // First admin load: each returned admin is appended to adminItems and, for user levels
        // other than 1, the first admin's id becomes adminSelectedId, so the reseller tab can load
        // without the admin tab being opened.
        final Function1<Resource<? extends ArrayList<AdminItem>>, Unit> function1 = resource -> {
            if (resource instanceof Resource.Success) {
                getBaseActivity().hideLoading();
                Resource.Success<? extends ArrayList<AdminItem>> success = (Resource.Success) resource;
                int size = success.getData().size();
                for (int i = 0; i < size; i++) {
                    String adminId = success.getData().get(i).getAdminId();
                    String adminName = success.getData().get(i).getAdminName();
                    this.adminItems.add(new SpinnerItem(adminId, adminName));
                }
                if (this.adminItems.size() > 0 && new AppPreferences(getBaseActivity()).getUserLevel() != 1) {
                    this.adminSelectedId = this.adminItems.get(0).getSpinnerId();
                }
            } else if (resource instanceof Resource.Error) {
                getBaseActivity().hideLoading();
            } else if (resource instanceof Resource.Loading) {
                getBaseActivity().showLoading();
            }
            return Unit.INSTANCE;
        };
        adminList.observe(baseActivity, obj -> dispatchInitialAdminResult(function1, obj));
        paymentViewModel.loadAdminData();
        // Checking the role tab fires onCheckedChanged, so the dialog opens on that tab with its
        // adapter attached.
        this.binding.rbInvoiceFor.setChecked(true);
    }

    /**
     * Default-argument entry: when bit 4 of mask is set, dialogStyle is replaced by 0. For
     * example, mask 4 with style 7 builds with style 0, and mask 0 keeps 7.
     */
    public FilterDialog3(BaseActivity baseActivity, FilterListener filterListener, int dialogStyle, int mask, DefaultConstructorMarker marker) {
        this(baseActivity, filterListener, (mask & 4) != 0 ? 0 : dialogStyle);
    }

    /**
     * These three helpers only forward an observed value to the matching handler function; the
     * lambdas stored as observers call them.
     */
    private static final void dispatchAdminResult(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    private static final void dispatchResellerResult(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    private static final void dispatchCompanyResult(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    /**
     * Only the apply item acts, and the method returns false whether or not it handled the click.
     */
    private static final boolean handleMenuItemClick(FilterDialog3 this$0, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (menuItem.getItemId() != R.id.menu_apply) {
            return false;
        }
        this$0.applyFilter();
        return false;
    }

    private static final void handleNavigationClick(FilterDialog3 this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cancelFilter();
    }

    private static final void dispatchInitialAdminResult(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    /**
     * Reads every adapter's current selection, using "" for an adapter with no items, then checks
     * the role first, then admin, reseller and company, each only when its tab is visible. The
     * first failing check shows its message and stops, and the dialog stays open.
     */
    private final void applyFilter() {
        String selectedType = "";
        String roleSelection = this.invoiceForAdapter.getItems().isEmpty() ? "" : this.invoiceForAdapter.getSelectedId();
        String adminSelection = this.adminAdapter.getItems().isEmpty() ? "" : this.adminAdapter.getSelectedId();
        String resellerSelection = this.resellerAdapter.getItems().isEmpty() ? "" : this.resellerAdapter.getSelectedId();
        String companySelection = this.companyAdapter.getItems().isEmpty() ? "" : this.companyAdapter.getSelectedId();
        // "0" means no role chosen; "" means the role list is empty.
        if (Intrinsics.areEqual(roleSelection, "0") || Intrinsics.areEqual(roleSelection, "")) {
            String string = getContext().getString(R.string.payment_filter_select_invoice_message);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…r_select_invoice_message)");
            AppConfig.Companion.showMessage(this.baseActivity, string);
        } else if (this.binding.rbAdmin.getVisibility() == View.VISIBLE && (Intrinsics.areEqual(adminSelection, "") || Intrinsics.areEqual(adminSelection, "0"))) {
            String string2 = getContext().getString(R.string.payment_filter_select_admin);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…ment_filter_select_admin)");
            AppConfig.Companion.showMessage(this.baseActivity, string2);
        } else if (this.binding.rbReseller.getVisibility() == View.VISIBLE && (Intrinsics.areEqual(resellerSelection, "") || Intrinsics.areEqual(resellerSelection, "0"))) {
            String string3 = getContext().getString(R.string.payment_filter_select_reseller);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…t_filter_select_reseller)");
            AppConfig.Companion.showMessage(this.baseActivity, string3);
        } else if (this.binding.rbCompany.getVisibility() != View.VISIBLE || (!Intrinsics.areEqual(companySelection, "") && !Intrinsics.areEqual(companySelection, "0"))) {
            // When offline, all applied ids stay unchanged and only a toast is shown.
            if (ConnectivityChecker.INSTANCE.isConnected(this.baseActivity)) {
                setFirstLoad(false);
                // Any non-empty selection is copied, even from a hidden tab, and an empty adapter
                // keeps the earlier applied id. For example, admin "5" with an empty reseller list
                // sets adminIdFilter to "5" and keeps appliedResellerId.
                if (!Intrinsics.areEqual(adminSelection, "")) {
                    this.adminIdFilter = adminSelection;
                }
                if (!Intrinsics.areEqual(resellerSelection, "")) {
                    this.appliedResellerId = resellerSelection;
                }
                if (!Intrinsics.areEqual(companySelection, "")) {
                    this.appliedCompanyId = companySelection;
                }
                // Stored so that a later cancel can restore this role.
                this.pendingRoleId = roleSelection;
                // Role ids become type names; any other id leaves selectedType as "".
                switch (roleSelection) {
                    case "1":
                        selectedType = "admin";
                        break;
                    case "2":
                        selectedType = "reseller";
                        break;
                    case "3":
                        selectedType = "company";
                        break;
                    default:
                        break;
                }
                FilterListener filterListener = this.listener;
                if (filterListener != null) {
                    filterListener.onFilterApplied(selectedType, this.adminIdFilter, this.appliedResellerId, this.appliedCompanyId);
                }
                AppConfig.Companion.hideKeyboard(this.baseActivity, this.binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                return;
            }
            Toast.makeText(this.baseActivity, getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            String string4 = getContext().getString(R.string.payment_filter_select_company);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.stri…nt_filter_select_company)");
            AppConfig.Companion.showMessage(this.baseActivity, string4);
        }
    }

    /**
     * Discards uncommitted choices only in the role tab: the role adapter and roleId go back to
     * the last applied role. The filter-state listener gets true only on the first load with
     * auto-load off.
     */
    private final void cancelFilter() {
        getFilterStateListener().onFilterStateChanged(isFirstLoad() && !AppConfig.Companion.isAutoLoadEnabled());
        // parseInt needs a numeric id; pendingRoleId is "0" until applyFilter stores a role id
        // read from the role adapter.
        this.invoiceForAdapter.setSelectedId(Integer.parseInt(this.pendingRoleId));
        this.roleId = this.pendingRoleId;
        AppConfig.Companion.hideKeyboard(this.baseActivity, this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Every close path, including apply and cancel, clears the search text and focus, so a
     * reopened dialog shows an empty search box.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(this.baseActivity, this.binding.searchView);
    }

    /**
     * A new admin invalidates the reseller pick, because resellers are loaded per admin, so the
     * reseller id and adapter selection go back to 0. Picking the same admin again keeps the
     * reseller.
     */
    @Override
    public void onAdminSelected(boolean isSelectAll, int count, int totalCount) {
        String newAdminId = this.adminAdapter.getSelectedId();
        if (!Intrinsics.areEqual(newAdminId, this.adminSelectedId)) {
            this.resellerSelectedId = "0";
            this.resellerAdapter.setSelectedId(0);
        }
        this.adminSelectedId = newAdminId;
    }

    /**
     * cancelFilter checks isShowing, so it does not dismiss a second time if the default back
     * handling already closed the dialog.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelFilter();
    }

    /**
     * Every tab switch resets the search box and hides the no-data view, then attaches that tab's
     * adapter, clears its text filter and scrolls to the chosen row when exactly one is selected.
     * The admin, reseller and company tabs also reload their data.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.searchView.setVisibility(View.VISIBLE);
        this.binding.layoutEmptyText.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbInvoiceFor) {
            this.invoiceForAdapter.resetFilter();
            this.binding.rvSearchList.setAdapter(this.invoiceForAdapter);
            if (this.invoiceForAdapter.getSelectedCount() == 1) {
                this.binding.rvSearchList.scrollToPosition(this.invoiceForAdapter.getSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbAdmin) {
            this.adminAdapter.resetFilter();
            this.binding.rvSearchList.setAdapter(this.adminAdapter);
            if (this.adminAdapter.getSelectedCount() == 1) {
                this.binding.rvSearchList.scrollToPosition(this.adminAdapter.getSelectedPosition());
            }
            PaymentViewModel paymentViewModel = this.viewModel;
            // Observes again on every Admin-tab switch, replacing the observer added by the
            // previous switch. The observer rebuilds adminItems.
            BaseActivity<?> activity = this.baseActivity;
            activity.showLoading();
            LiveData<Resource<ArrayList<AdminItem>>> adminList = paymentViewModel.getAdminList();
            // Unlike the first load, this handler rebuilds adminItems from scratch, skips admins
            // with a null name and passes the list to the adapter again.
            final Function1<Resource<? extends ArrayList<AdminItem>>, Unit> function1 = resource -> {
                if (resource instanceof Resource.Success) {
                    getBaseActivity().hideLoading();
                    this.adminItems.clear();
                    Resource.Success<? extends ArrayList<AdminItem>> success = (Resource.Success) resource;
                    int size = success.getData().size();
                    for (int i = 0; i < size; i++) {
                        String adminId = success.getData().get(i).getAdminId();
                        String adminName = success.getData().get(i).getAdminName();
                        if (adminName != null) {
                            this.adminItems.add(new SpinnerItem(adminId, adminName));
                        }
                    }
                    this.adminAdapter.setItems(this.adminItems);
                } else if (resource instanceof Resource.Error) {
                    getBaseActivity().hideLoading();
                    Log.e("TAG", Intrinsics.stringPlus("OnChildCheckExpenseCategoryChange: ", ((Resource.Error) resource).getError().getMessage()));
                } else if (resource instanceof Resource.Loading) {
                    getBaseActivity().showLoading();
                }
                return Unit.INSTANCE;
            };
            if (this.adminObserver != null) {
                adminList.removeObserver(this.adminObserver);
            }
            this.adminObserver = obj -> dispatchAdminResult(function1, obj);
            adminList.observe(activity, this.adminObserver);
            paymentViewModel.loadAdminData();
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbReseller) {
            this.resellerAdapter.resetFilter();
            this.binding.rvSearchList.setAdapter(this.resellerAdapter);
            if (this.resellerAdapter.getSelectedCount() == 1) {
                this.binding.rvSearchList.scrollToPosition(this.resellerAdapter.getSelectedPosition());
            }
            // With no admin chosen there is nothing to request resellers for, so the list is
            // emptied and no request is made.
            if (Intrinsics.areEqual(this.adminSelectedId, "0")) {
                this.resellerItems.clear();
                this.resellerAdapter.setItems(this.resellerItems);
                return;
            }
            PaymentViewModel paymentViewModel = this.viewModel;
            BaseActivity<?> activity2 = this.baseActivity;
            activity2.showLoading();
            LiveData<Resource<ArrayList<ResellerItem>>> resellerList = paymentViewModel.getResellerList();
            // Replaces resellerItems with the result, building each row with the three-argument
            // SpinnerItem constructor and false, then resets the adapter's items.
            final Function1<Resource<? extends ArrayList<ResellerItem>>, Unit> function12 = resource -> {
                if (resource instanceof Resource.Success) {
                    getBaseActivity().hideLoading();
                    this.resellerItems.clear();
                    Resource.Success<? extends ArrayList<ResellerItem>> success = (Resource.Success) resource;
                    int size = success.getData().size();
                    for (int i = 0; i < size; i++) {
                        String resellerId = success.getData().get(i).getResellerId();
                        String resellerName = success.getData().get(i).getResellerName();
                        this.resellerItems.add(new SpinnerItem(resellerId, resellerName, false));
                    }
                    this.resellerAdapter.setItems(this.resellerItems);
                } else if (resource instanceof Resource.Error) {
                    getBaseActivity().hideLoading();
                    Log.e("TAG", Intrinsics.stringPlus("OnChildCheckExpenseCategoryChange: ", ((Resource.Error) resource).getError().getMessage()));
                } else if (resource instanceof Resource.Loading) {
                    getBaseActivity().showLoading();
                }
                return Unit.INSTANCE;
            };
            if (this.resellerObserver != null) {
                resellerList.removeObserver(this.resellerObserver);
            }
            this.resellerObserver = obj -> dispatchResellerResult(function12, obj);
            resellerList.observe(activity2, this.resellerObserver);
            // Resellers are requested for the admin chosen at switch time; picking another admin
            // later resets the reseller pick but reloads only when this tab is opened again.
            paymentViewModel.loadResellerData(this.adminSelectedId);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            this.companyAdapter.resetFilter();
            this.binding.rvSearchList.setAdapter(this.companyAdapter);
            if (this.companyAdapter.getSelectedCount() == 1) {
                this.binding.rvSearchList.scrollToPosition(this.companyAdapter.getSelectedPosition());
            }
            // Without a reseller, companies still load for user level 3, whose roles never show
            // the reseller tab; the request then carries reseller id "0".
            if (Intrinsics.areEqual(this.resellerSelectedId, "0") && new AppPreferences(this.baseActivity).getUserLevel() != 3) {
                this.companyItems.clear();
                this.companyAdapter.setItems(this.companyItems);
                return;
            }
            PaymentViewModel paymentViewModel = this.viewModel;
            BaseActivity<?> activity3 = this.baseActivity;
            activity3.showLoading();
            LiveData<Resource<ArrayList<CompanyDataItem>>> companyList = paymentViewModel.getCompanyList();
            // This handler hides the loading indicator for every resource, Loading included,
            // before it branches.
            final Function1<Resource<? extends ArrayList<CompanyDataItem>>, Unit> function13 = resource -> {
                getBaseActivity().hideLoading();
                if (resource instanceof Resource.Success) {
                    getBaseActivity().hideLoading();
                    this.companyItems.clear();
                    Resource.Success<? extends ArrayList<CompanyDataItem>> success = (Resource.Success) resource;
                    int size = success.getData().size();
                    for (int i = 0; i < size; i++) {
                        String companyId = success.getData().get(i).getCompanyId();
                        String companyName = success.getData().get(i).getCompanyName();
                        this.companyItems.add(new SpinnerItem(companyId, companyName));
                    }
                    this.companyAdapter.setItems(this.companyItems);
                } else if (resource instanceof Resource.Error) {
                    getBaseActivity().hideLoading();
                    Log.e("TAG", Intrinsics.stringPlus("OnChildCheckExpenseCategoryChange: ", ((Resource.Error) resource).getError().getMessage()));
                } else if (resource instanceof Resource.Loading) {
                    getBaseActivity().hideLoading();
                }
                return Unit.INSTANCE;
            };
            if (this.companyObserver != null) {
                companyList.removeObserver(this.companyObserver);
            }
            this.companyObserver = obj -> dispatchCompanyResult(function13, obj);
            companyList.observe(activity3, this.companyObserver);
            // Companies are requested for the resellerSelectedId current at switch time.
            paymentViewModel.loadCompanyData(this.resellerSelectedId);
        }
    }

    /**
     * Only stores the id, which gates the company tab's next load.
     */
    @Override
    public void onResellerSelected(boolean isSelectAll, int count, int totalCount) {
        this.resellerSelectedId = this.resellerAdapter.getSelectedId();
    }

    /**
     * Only stores the id; applyFilter reads the company adapter directly.
     */
    @Override
    public void onCompanySelected(boolean isSelectAll, int count, int totalCount) {
        this.companySelectedId = this.companyAdapter.getSelectedId();
    }

    /**
     * Maps user level and chosen role to which of the admin, reseller and company tabs are
     * visible, which decides what applyFilter requires. Level 1: role 1 shows admin, role 2 admin
     * and reseller, role 3 all three. Level 2: role 1 none, role 2 reseller, role 3 reseller and
     * company. Level 3: role 2 none, role 3 company. Any other level or role leaves visibility
     * unchanged.
     */
    @Override
    public void onInvoiceForSelected() {
        this.roleId = this.invoiceForAdapter.getSelectedId();
        int userLevel = new AppPreferences(this.baseActivity).getUserLevel();
        if (userLevel != 1) {
            if (userLevel != 2) {
                if (userLevel == 3) {
                    String str = this.roleId;
                    if (Intrinsics.areEqual(str, "2")) {
                        this.binding.rbAdmin.setVisibility(View.GONE);
                        this.binding.rbReseller.setVisibility(View.GONE);
                        this.binding.rbCompany.setVisibility(View.GONE);
                        return;
                    } else if (Intrinsics.areEqual(str, "3")) {
                        this.binding.rbAdmin.setVisibility(View.GONE);
                        this.binding.rbReseller.setVisibility(View.GONE);
                        this.binding.rbCompany.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        return;
                    }
                }
            } else {
                String str2 = this.roleId;
                // Each hash test is paired with an equals on "1", "2" or "3", so only those exact
                // ids take a branch; any other id returns without touching visibility.
                int hashCode = str2.hashCode();
                if (hashCode != 49) {
                    if (hashCode != 50) {
                        if (hashCode == 51 && str2.equals("3")) {
                            this.binding.rbAdmin.setVisibility(View.GONE);
                            this.binding.rbReseller.setVisibility(View.VISIBLE);
                            this.binding.rbCompany.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } else if (!str2.equals("2")) {
                        return;
                    } else {
                        this.binding.rbAdmin.setVisibility(View.GONE);
                        this.binding.rbReseller.setVisibility(View.VISIBLE);
                        this.binding.rbCompany.setVisibility(View.GONE);
                        return;
                    }
                } else if (!str2.equals("1")) {
                    return;
                } else {
                    this.binding.rbAdmin.setVisibility(View.GONE);
                    this.binding.rbReseller.setVisibility(View.GONE);
                    this.binding.rbCompany.setVisibility(View.GONE);
                    return;
                }
            }
        } else {
            String str3 = this.roleId;
            int hashCode2 = str3.hashCode();
            if (hashCode2 != 49) {
                if (hashCode2 != 50) {
                    if (hashCode2 == 51 && str3.equals("3")) {
                        this.binding.rbAdmin.setVisibility(View.VISIBLE);
                        this.binding.rbReseller.setVisibility(View.VISIBLE);
                        this.binding.rbCompany.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } else if (!str3.equals("2")) {
                    return;
                } else {
                    this.binding.rbAdmin.setVisibility(View.VISIBLE);
                    this.binding.rbReseller.setVisibility(View.VISIBLE);
                    this.binding.rbCompany.setVisibility(View.GONE);
                    return;
                }
            } else if (!str3.equals("1")) {
                return;
            } else {
                this.binding.rbAdmin.setVisibility(View.VISIBLE);
                this.binding.rbReseller.setVisibility(View.GONE);
                this.binding.rbCompany.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Exposed for the observer lambdas, which reach the activity's loading indicator through it.
     */
    public final BaseActivity<?> getBaseActivity() {
        return this.baseActivity;
    }

    /**
     * Searches whichever tab is checked when the text changes, so switching tabs does not carry a
     * filter over; onCheckedChanged also clears the query.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
        }

        /**
         * Submitting only hides the keyboard, since filtering already ran as the text changed.
         */
        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            AppConfig.Companion.hideKeyboard(FilterDialog3.this.getBaseActivity(), FilterDialog3.this.binding.searchView);
            return true;
        }

        /**
         * Each change filters the checked tab's adapter, and the completion callback toggles the
         * no-data view. With no tab checked nothing is filtered, and true marks the event as
         * handled.
         */
        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            Filter filter;
            FilterCompleteListener completeListener;
            switch (FilterDialog3.this.binding.rgGrpFilter.getCheckedRadioButtonId()) {
                case R.id.rbAdmin:
                    filter = FilterDialog3.this.adminAdapter.getFilter();
                    completeListener = new FilterCompleteListener();
                    break;
                case R.id.rbCompany:
                    filter = FilterDialog3.this.companyAdapter.getFilter();
                    completeListener = new FilterCompleteListener();
                    break;
                case R.id.rbInvoiceFor:
                    filter = FilterDialog3.this.invoiceForAdapter.getFilter();
                    completeListener = new FilterCompleteListener();
                    break;
                case R.id.rbReseller:
                    filter = FilterDialog3.this.resellerAdapter.getFilter();
                    completeListener = new FilterCompleteListener();
                    break;
                default:
                    return true;
            }
            filter.filter(query, completeListener);
            return true;
        }
    }
}
