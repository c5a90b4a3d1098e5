/*
 * Drives a report screen from view creation to its first load. onCreateView inflates the binding.
 * onViewCreated then builds the ReportContent, the fragment-scoped ReportPresenter and the table
 * and card adapters, observes the presenter's report data and calls initReport last. A subclass
 * calls loadData to show placeholders and then sends its request through getViewModel. Every
 * resource the presenter publishes passes through prepareData into ReportContent, which shows the
 * rows, the empty message or the error. Content, the presenter and the adapters stay null until
 * onViewCreated, so most getters and helpers here need it to have run.
 */
package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.api.MobileServiceApi;
import app.report.ConnectivityChecker;

import app.ui.FilterableAdapter;
import app.viewbinding.FuelSummaryBinding;

import com.bpntrack.bpntrackv2.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welratec.report.overview.FixTableLayout;

import dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.Header;

import za.TitleItem;

/**
 * A summary report: the rows that its request returns for a date range, as a table or as cards,
 * with a search box and a filter dialog. The first load is the subclass's (load at once, or show
 * the filter dialog first); a load shows shimmer placeholders until the rows, an empty result or
 * an error arrive.
 */
public abstract class BaseReportFragment<T> extends Fragment {
    /**
     * Set in onCreateView; every view the report touches, from the table layout to the date text,
     * is reached through it.
     */
    private FuelSummaryBinding binding;
    /**
     * Null until onViewCreated, so loadData, showProgress, hideProgress and the menu callbacks
     * must not run before it.
     */
    private ReportContent<T> content;
    private ReportPresenter viewModel;
    private ReportTableAdapter<T> tableAdapter;
    private BaseDialog filterDialog;
    private SessionHelper sessionHelper;
    /**
     * Both calendars take the current time when the fragment object is made, not when its view is;
     * onViewCreated then moves only fromCalendar.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    /**
     * Private and assigned only here, so getDatePosition gives 1.
     */
    private int datePosition = 1;
    private reportcard.CardAdapter<?> chartAdapter;
    /**
     * Starts empty, so a request sent before any setLastAction carries an empty action string.
     */
    private String lastAction = "";
    /**
     * Holds 0 until setFilterType; setValue must be called on the main thread, as LiveData
     * requires.
     */
    private final MutableLiveData<Integer> filterType = new MutableLiveData<>(0);
    /**
     * Set to match the view actually shown after onViewCreated and after each card menu switch.
     */
    private final MutableLiveData<Integer> viewType = new MutableLiveData<>(0);

    /** Own report id. */
    public abstract String getFeatureId();

    /** Id of the detail report that a row opens. */
    public abstract String getReportId();

    /** Screen type, "Overview". */
    public abstract String getCategory();

    public abstract String getToolbarTitle();

    public abstract String getTitle();

    /** The report's name key, for analytics. */
    public abstract String getReportKey();

    /** Title of the first column. */
    public abstract String getCornerText();

    /**
     * Receives getHeaders' list once per view, in onViewCreated; the titles it returns go straight
     * to createTableAdapter.
     */
    public abstract ArrayList<TitleItem> buildTitleItems(List<Header> headers);

    /**
     * Called once per view with the table inside the binding, an empty bottom row list and
     * getCornerText.
     */
    public abstract ReportTableAdapter<T> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                                             ArrayList<TitleItem> bottomTextItems, String cornerText);

    /** The card list (a FilterableAdapter of T), or null (Void) for a report shown only as a table. */
    public abstract Object createAdapter();

    /**
     * Reached only through getFilterDialog, which calls it again on later requests while it keeps
     * returning null.
     */
    public abstract BaseDialog createFilterDialog();

    /**
     * Receives the tapped row from either the table or the cards, through the one callback that
     * setAdapters installs on both.
     */
    public abstract void onItemClick(T item);

    /** The first load: at once, or after the filter dialog. */
    public abstract void initReport();

    /** Layout and count of the placeholders shown while loading, or null for none. */
    public Pair<Integer, Integer> getShimmerLayout() {
        // With this default, showLoading only hides the rows and inflates nothing.
        return null;
    }

    /** Whether the screen offers a date picker; the range shows as text either way. */
    public boolean showsDatePicker() {
        return true;
    }

    /** Whether placeholders show while loading; false drops getShimmerLayout. */
    public boolean isShimmerEnabled() {
        return true;
    }

    /** The rows in a response; a list is taken as it is, anything else gives no rows. */
    public ArrayList<T> prepareData(Object data) {
        return ReportContent.rows(data);
    }

    /** Shows the loading state; subclasses call it first, then send their request. */
    public void loadData() {
        // Redraws the date text from the two calendars before the placeholders show, so a range a
        // subclass has just changed is on screen while its request runs; nothing is sent here.
        content.setDateRange("", fromCalendar, toCalendar);
        content.showLoading();
    }

    public FuelSummaryBinding getBinding() {
        return binding;
    }

    public final ReportPresenter getViewModel() {
        return viewModel;
    }

    public final ReportTableAdapter<T> getTableAdapter() {
        return tableAdapter;
    }

    /** Chart cards shown above the rows (the load chart's), or null for none. */
    public reportcard.CardAdapter<?> createChartAdapter() {
        return null;
    }

    public final reportcard.CardAdapter<?> getChartAdapter() {
        return chartAdapter;
    }

    public final Calendar getFromCalendar() {
        return fromCalendar;
    }

    public final Calendar getToCalendar() {
        return toCalendar;
    }

    public final int getDatePosition() {
        return datePosition;
    }

    /** Which kind of detail a row opens: 0, the detail list, until a screen sets another. */
    public final LiveData<Integer> getFilterType() {
        return filterType;
    }

    public final void setFilterType(int type) {
        filterType.setValue(type);
    }

    public final SessionHelper getSessionHelper() {
        return sessionHelper;
    }

    /** The filter dialog of createFilterDialog, made once and kept; may be null. */
    public final BaseDialog getFilterDialog() {
        // createFilterDialog runs on the first call, and again on later calls only while it keeps
        // returning null.
        if (filterDialog == null) {
            filterDialog = createFilterDialog();
        }
        return filterDialog;
    }

    /** What started the next load, such as "Filter"; sent with the request. */
    public final void setLastAction(String action) {
        lastAction = action;
    }

    public final String getRequestOptions() {
        return lastAction;
    }

    public final void logEvent(String event, String reportKey) {
        Bundle parameters = new Bundle();
        // The event carries this one parameter; requireContext throws once the fragment is
        // detached.
        parameters.putString("report", reportKey);
        FirebaseAnalytics.getInstance(requireContext()).logEvent(event, parameters);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned root itself.
        binding = FuelSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called, so neither the filter
        // item nor the card item appears.
        setHasOptionsMenu(true);
        requireActivity().setTitle(getToolbarTitle());
        // The default range is the last 24 hours, date position 1.
        fromCalendar.setTimeInMillis(toCalendar.getTimeInMillis() - 24L * 60 * 60 * 1000);
        // Placeholders are passed only when enabled; a null pair makes every loading state just
        // hide the rows.
        content = new ReportContent<>(binding, isShimmerEnabled() ? getShimmerLayout() : null);
        sessionHelper = new SessionHelper(content);
        // Scoped to this fragment, so the presenter and its last published report data outlive a
        // view rebuild such as rotation.
        viewModel = new ViewModelProvider(this).get(ReportPresenter.class);
        // The table gets its titles, an empty bottom row and the corner text once per view.
        tableAdapter = createTableAdapter(binding.layTable.fixTableLayout, buildTitleItems(getHeaders()),
                new ArrayList<>(), getCornerText());
        // Must come before setCardView, which reads both adapters to choose the view. A
        // createAdapter result that is neither null nor a FilterableAdapter fails here in
        // ReportContent.cards. The click lambda returns Unit.INSTANCE because the callback is a
        // Kotlin Function1.
        content.setAdapters(tableAdapter, ReportContent.cards(createAdapter()), item -> {
            onItemClick(item);
            return Unit.INSTANCE;
        });
        // The saved preference is only a wish: ReportContent.setCardView turns it off without a
        // card adapter and on when there is no table.
        content.setCardView(AppPreferences.companion.getInstance(requireContext()).isReportViewOption());
        // Follows the view chosen, not the preference, so it reads 1 only when cards really show.
        viewType.setValue(content.isCardView() ? 1 : 0);
        chartAdapter = createChartAdapter();
        // The chart list is added as the root's child at index 1, and only when the subclass gives
        // a chart adapter.
        if (chartAdapter != null) {
            androidx.recyclerview.widget.RecyclerView charts = new androidx.recyclerview.widget.RecyclerView(requireContext());
            charts.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(requireContext()));
            charts.setAdapter(chartAdapter);
            binding.getRoot().addView(charts, 1);
        }
        content.setDateRange("", fromCalendar, toCalendar);
        // Tied to the view's lifecycle, so no update reaches a destroyed binding. LiveData hands a
        // new observer its latest value, so after a view rebuild the last result shows again.
        viewModel.getReportData().observe(getViewLifecycleOwner(), resource -> content.show(resource, this::prepareData));
        // Runs last, once the calendars, content and presenter that a first load uses are all
        // ready.
        initReport();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // When the filter is off filterMenuItem stays null, and getFilterMenuItem returns null.
        if (isFilterEnabled()) {
            filterMenuItem = menu.add(Menu.NONE, R.id.menu_filter, Menu.NONE, R.string.filter);
        }
        content.addCardMenuItem(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item is consumed even when getFilterDialog gives null, so it never reaches
        // the superclass.
        if (item.getItemId() == R.id.menu_filter) {
            BaseDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
            return true;
        }
        // Only the card item switches the view; any other item gets false here and goes on to the
        // superclass.
        if (content.onCardMenuItem(item)) {
            viewType.setValue(content.isCardView() ? 1 : 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Members of the reminder screens.

    /** Whether the report has a filter; one without shows no filter item. */
    public boolean isFilterEnabled() {
        return true;
    }

    /** The fleet server's interface, for the lists that a report loads beside its rows. */
    public final MobileServiceApi getApiService() {
        // Reads the presenter made in onViewCreated, so it needs the view to exist.
        return viewModel.getApi();
    }

    public final boolean isNetworkAvailable() {
        return ConnectivityChecker.INSTANCE.isConnected(requireContext());
    }

    /** Shows the loading state while a list that the report needs loads. */
    public final void showProgress() {
        content.showLoading();
    }

    /** An intent for a screen that this report opens. */
    public final Intent createIntent(Class<?> screen) {
        return new Intent(requireActivity(), screen);
    }

    public final boolean isInternetAvailable() {
        return ConnectivityChecker.INSTANCE.isConnected(requireContext());
    }

    /** 1 while the rows show as cards, 0 as a table. */
    public final LiveData<Integer> getViewType() {
        return viewType;
    }

    // Members of the job screens.
    private MenuItem filterMenuItem;

    /** Ends showProgress: the report's rows (or its message) show again, as after a close refused. */
    public final void hideProgress() {
        // Replays the presenter's latest resource through prepareData: a Success rebuilds and
        // shows its rows, and an Error shows its message. A Loading value, or none at all, leaves
        // the screen as showProgress left it.
        data.Resource<Object> shown = viewModel.getReportData().getValue();
        if (shown != null) {
            content.show(shown, this::prepareData);
        }
    }

    public final void showMessage(String message) {
        // A short toast on the attached context; requireContext throws after detaching.
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** The filter item of the options menu, once the menu is made; null before or without one. */
    public final MenuItem getFilterMenuItem() {
        return filterMenuItem;
    }

    /** Whether the screen shows its options menu (filter and card view items). */
    public final void setOptionsVisible(boolean visible) {
        setHasOptionsMenu(visible);
    }

    /** Shows the report's toolbar title in the host's toolbar. */
    public final void setupToolbar() {
        requireActivity().setTitle(getToolbarTitle());
    }

    // Members of today's job summary.

    /** Shows or hides the date range, for a report whose request sends no dates. */
    public final void setDateSelectionVisible(boolean visible) {
        // GONE also gives up the text's space in the layout, unlike INVISIBLE.
        binding.tvDateRange.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Builds the toolbar's menu again. */
    public final void refreshToolbar() {
        requireActivity().invalidateOptionsMenu();
    }

    // Members of the expense summary.

    /** The dialog that tells that the device is offline. */
    public final androidx.appcompat.app.AlertDialog getNoInternetDialog() {
        // Each call builds a new dialog; the OK button has no listener, so a tap only dismisses
        // it.
        return new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setMessage(R.string.no_internet)
                .setPositiveButton(android.R.string.ok, null).create();
    }

    // Members of the alert, announcement and object lists.

    /** Whether the user may add to this list: its report id is not among the user's restricted screens. */
    public final boolean hasAddPermission() {
        // Checked against getReportId, the id of the detail report a row opens, not getFeatureId.
        return !AppPreferences.companion.getInstance(requireContext()).isScreenRestricted(getReportId());
    }

    public final void showNoPermissionMessage() {
        showMessage(getString(R.string.no_permission));
    }

    public final void showNoInternetMessage() {
        showMessage(getString(R.string.no_internet));
    }

    // Members of the EV parameter status.
    private final ArrayList<Header> headers = new ArrayList<>();

    /** The column headers that the titles are built from: none are stored for a report here. */
    public final List<Header> getHeaders() {
        return headers;
    }

    // Members of the geofence list.

    /** Whether a swipe down on the list loads it again; no report here offers that gesture. */
    public boolean isSwipeEnabled() {
        return false;
    }
}
