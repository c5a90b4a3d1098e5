/*
 * Base activity for a detail report over a ReportDetailBinding. onCreate wires it in a fixed
 * order: action bar, ReportContent over the body, the ReportPresenter, the table and card adapters
 * from the subclass, the optional horizontal chart list, then readIntentExtras, titles, observing
 * the presenter's report data, and finally loadData. Responses pass through prepareChartData,
 * which extracts rows with prepareData and, when enabled, hands them to the chart adapter. Getters
 * and setters share vehicle, branch, filter and entity state with subclasses, and getReportRequest
 * packs that state with the from and to calendars.
 */
package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.report.ConnectivityChecker;
import app.ui.BaseActivity;
import app.ui.FilterableAdapter;
import app.viewbinding.ReportDetailBinding;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reportcard.CardAdapter;

import table.ReportTableAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.Header;

import za.TitleItem;

/**
 * A detail report for one vehicle, opened from a summary row: the toolbar shows its title and the
 * vehicle, and the body its rows for the date range, as a table or as cards. The vehicle, range and
 * date position keep their defaults (no vehicle, the last 24 hours, 1) unless readIntentExtras
 * sets them; the load follows.
 */
public abstract class BaseReportActivity<T> extends BaseActivity<ReportDetailBinding> {
    /**
     * Created in onCreate; the date range, loading state, rows, search and the card/table switch
     * all go through it, so methods that use it must not run before onCreate.
     */
    private ReportContent<T> content;
    /**
     * Obtained from a ViewModelProvider scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private ReportPresenter presenter;
    private ReportTableAdapter<T> tableAdapter;
    private FilterableAdapter<T, ?> cardAdapter;
    /**
     * Defaults to 1; setDatePosition, called from readIntentExtras, may replace it before the
     * first load.
     */
    private int datePosition = 1;
    /**
     * Every String setter below replaces null with an empty string, so these getters never return
     * null.
     */
    private String vehicleId = "";
    private String vehicleNumber = "";
    private String vehicleType = "";
    private String speedUnit = "";
    private String distanceUnit = "";
    private CardAdapter<?> chartView;
    private String objectType = "";

    public BaseReportActivity() {
        // Default layout: the plain report detail, inflated with no parent.
        super(inflater -> ReportDetailBinding.inflate(inflater, null, false));
    }

    /** For a screen whose layout adds views to the report body's. */
    protected BaseReportActivity(Function1<LayoutInflater, ? extends ReportDetailBinding> inflater) {
        // The Kotlin function is passed on as the superclass's inflater through a method reference
        // to invoke.
        super(inflater::invoke);
    }

    /** Own (detail) report id. */
    public abstract String getReportId();

    /** Id of the summary report that opens this one. */
    public abstract String getPermissionId();

    /** Screen type, "Detail". */
    public abstract String getReportType();

    public abstract String getReportTitle();

    public abstract String getSubtitle();

    /** Shown above the date range. */
    public abstract String getHeaderTitle();

    public abstract String getReportKey();

    public abstract String getCornerText();

    public abstract ArrayList<TitleItem> getTitleItems(List<Header> headers);

    public abstract ReportTableAdapter<T> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                                             ArrayList<TitleItem> bottomTextItems, String cornerText);

    /** The card list (a FilterableAdapter of T), or null (Void) for a report shown only as a table. */
    public abstract Object createCardAdapter();

    /** A tapped row; a screen whose table hands its taps on elsewhere keeps this, which does nothing. */
    public void onItemClick(T item) {
    }

    /** Reads the vehicle, range and date position from the intent. */
    public abstract void readIntentExtras();

    /** Graph cards shown above the rows, or null for none. */
    public CardAdapter<?> createChartView() {
        return null;
    }

    /**
     * Null until onCreate calls createChartView, and stays null if that call returned null.
     */
    public final CardAdapter<?> getChartView() {
        return chartView;
    }

    /**
     * Handed to ReportContent in onCreate; null unless a subclass overrides it.
     */
    public Pair<Integer, Integer> getShimmerLayout() {
        return null;
    }

    /** The rows in a response; a list is taken as it is, anything else gives no rows. */
    public ArrayList<T> prepareData(Object data) {
        return ReportContent.rows(data);
    }

    /** Shows the loading state; subclasses call it first, then send their request. */
    public void loadData() {
        startReportLoad();
    }

    /** The loading state alone, for a screen that sends its request in its own order. */
    public final void startReportLoad() {
        // The date header is set from the current from/to calendars before the loading state
        // shows, so it reflects any range set in readIntentExtras.
        content.setDateRange(getHeaderTitle(), getFromCalendar(), getToCalendar());
        content.showLoading();
    }

    public final ReportPresenter getPresenter() {
        return presenter;
    }

    public final ReportTableAdapter<T> getTableAdapter() {
        return tableAdapter;
    }

    public final void setDatePosition(int position) {
        datePosition = position;
    }

    public final String getVehicleId() {
        return vehicleId;
    }

    public final void setVehicleId(String id) {
        vehicleId = id == null ? "" : id;
    }

    public final String getVehicleNumber() {
        return vehicleNumber;
    }

    public final void setVehicleNumber(String number) {
        vehicleNumber = number == null ? "" : number;
    }

    public final String getVehicleType() {
        return vehicleType;
    }

    public final void setVehicleType(String type) {
        vehicleType = type == null ? "" : type;
    }

    public final String getSpeedUnit() {
        return speedUnit;
    }

    public final void setSpeedUnit(String unit) {
        speedUnit = unit == null ? "" : unit;
    }

    /** The unit of distances, such as "km" of the speed unit "km/h". */
    public final void setDistanceUnit(String unit) {
        distanceUnit = unit == null ? "" : unit;
    }

    /** Whether the user may open a vehicle's playback; no setting limits it here. */
    public boolean hasPlaybackAccess() {
        return true;
    }

    public final void showNoAccessMessage() {
        Toast.makeText(this, R.string.no_access, Toast.LENGTH_SHORT).show();
    }

    public final boolean hasNetwork() {
        return ConnectivityChecker.INSTANCE.isConnected(this);
    }

    public final void showNoNetworkMessage() {
        AppConfig.Companion.showMessage(this, getString(R.string.no_internet));
    }

    /** The page of rows asked for: a detail loads its rows as one page, the first. */
    public final int getCurrentPage() {
        return 1;
    }

    /** What started the load; a detail screen loads on opening. */
    public final String getRequestOption() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The included toolbar becomes the action bar, on which the up button and, later, the
        // subtitle are set.
        setSupportActionBar(getBinding().toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        content = new ReportContent<>(getBinding().content, getShimmerLayout());
        presenter = new ViewModelProvider(this).get(ReportPresenter.class);
        // The table adapter starts with no headers: getTitleItems receives an empty header list,
        // and the list of bottom items is empty too.
        tableAdapter = createTableAdapter(getBinding().content.layTable.fixTableLayout,
                getTitleItems(new ArrayList<>()), new ArrayList<>(), getCornerText());
        // createCardAdapter is typed Object so a table-only report can return null;
        // ReportContent.cards gives the field its typed form.
        cardAdapter = ReportContent.cards(createCardAdapter());
        // Row taps go to onItemClick; the lambda returns Unit.INSTANCE because the callback is a
        // Kotlin function returning Unit.
        content.setAdapters(tableAdapter, cardAdapter, item -> {
            onItemClick(item);
            return Unit.INSTANCE;
        });
        // The first view mode follows the saved preference: cards when isReportViewOption is true,
        // the table otherwise.
        content.setCardView(AppPreferences.companion.getInstance(this).isReportViewOption());
        // The chart list is built only when a subclass supplies a chart adapter; it scrolls
        // horizontally and is inserted at index 1 of the root, just after its first child.
        chartView = createChartView();
        if (chartView != null) {
            charts = new RecyclerView(this);
            charts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            charts.setAdapter(chartView);
            getBinding().getRoot().addView(charts, 1);
        }
        // Extras are read after the adapters exist and before the title, subtitle and first load,
        // so getSubtitle and loadData can use the vehicle and range that readIntentExtras sets.
        readIntentExtras();
        setTitle(getReportTitle());
        getSupportActionBar().setSubtitle(getSubtitle());
        // Observed with this activity as lifecycle owner; content shows each resource, with
        // prepareChartData turning the response data into rows.
        presenter.getReportData().observe(this, resource -> content.show(resource, this::prepareChartData));
        // Last step, so the loading state and the request see every value set above.
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu gets the card/table toggle that content adds; returning true shows the menu.
        content.addCardMenuItem(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // content handles its own toggle item first; any other item goes to the superclass.
        return content.onCardMenuItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar behaves like back, so an active search is cleared before the screen
        // closes.
        onBackPressed();
        return true;
    }

    /** Back first clears a search, then leaves the screen. */
    @Override
    public void onBackPressed() {
        // For example, with "abc" typed, the first back empties the search and the second one
        // closes the screen.
        if (getBinding().content.etSearch.length() > 0) {
            content.setSearchText("");
        } else {
            super.onBackPressed();
        }
    }

    public final FilterableAdapter<T, ?> getCardAdapter() {
        return cardAdapter;
    }

    /** Shows the rows as cards (1) or as a table (0). */
    public final void setViewMode(int mode) {
        // Any mode other than 1 means table; 2, for example, shows the table.
        content.setCardView(mode == 1);
    }

    /** Where a screen that observes its results itself starts observing; called from readIntentExtras. */
    public void observeDetails() {
    }

    // Members of the reminder, maintenance and command screens.
    private String vehicleNumberPrefix = "";
    /**
     * Stays 0 until setBranchId is called.
     */
    private int branchId;

    public final int getDatePosition() {
        return datePosition;
    }

    /** The part of the vehicle number before its first slash, "" for a number without one. */
    public final void setVehicleNumberPrefix(String prefix) {
        vehicleNumberPrefix = prefix == null ? "" : prefix;
    }

    /** The branch that the detail is kept to; 0 for every branch. */
    public final void setBranchId(int id) {
        branchId = id;
    }

    /** The filters that a detail request sends beside its vehicle and range: the branch id. */
    public final String getReportFilters() {
        // Sends only the branch id as text: branch 12 gives "12", and an unset branch gives "0".
        return String.valueOf(branchId);
    }

    public final void setVehicleId(int id) {
        // Overload for numeric ids; 42 is stored as "42".
        vehicleId = String.valueOf(id);
    }

    public final void setObjectType(String type) {
        objectType = type == null ? "" : type;
    }

    /** An intent for a screen that this one opens. */
    public final Intent getChildIntent(Class<?> screen) {
        return new Intent(this, screen);
    }

    /** The request of a detail screen: its vehicle (or object) and type, and the range. */
    public final DetailRequest getReportRequest() {
        // Built anew on each call with the current vehicle id, object type and calendars, so a
        // later range change shows up in the next request.
        return new DetailRequest(vehicleId, objectType, getFromCalendar(), getToCalendar());
    }

    /**
     * Plain holder of a detail request's fields; its constructor is package-private.
     */
    public static final class DetailRequest {
        public final String vehicleId;
        public final String objectType;
        public final Calendar from;
        public final Calendar to;

        DetailRequest(String vehicleId, String objectType, Calendar from, Calendar to) {
            this.vehicleId = vehicleId;
            this.objectType = objectType;
            this.from = from;
            this.to = to;
        }
    }

    /** The report view settings: view type 1 shows the rows as cards, 0 as a table. */
    public final ReportSettings getReportSettings() {
        // Read from the preference on every call, so it follows the stored setting, not a mode
        // chosen with setViewMode.
        return new ReportSettings(AppPreferences.companion.getInstance(this).isReportViewOption() ? 1 : 0);
    }

    public static final class ReportSettings {
        private final int viewType;

        ReportSettings(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }

    // Members of the driver reports.

    /** Shows the range in force above the rows. */
    public final void updateDateView() {
        // The same header update as in startReportLoad, without switching to the loading state.
        content.setDateRange(getHeaderTitle(), getFromCalendar(), getToCalendar());
    }

    /** Shows rows that the screen holds already, for a screen that sends no request. */
    public final void showItems(ArrayList<T> items) {
        // Bypasses the presenter, so neither prepareData nor the chart takes part.
        content.showItems(items);
    }

    // Members of the battery and temperature reports.
    private final ReportFilter reportFilter = new ReportFilter();

    /** The vehicle group and status filter that a detail's request sends; empty unless a screen sets them. */
    public final ReportFilter getReportFilter() {
        return reportFilter;
    }

    /**
     * Off by default, so the chart gets no rows until a screen enables it.
     */
    private boolean chartVisible;

    /** Whether the chart view shows the report's rows as its points. */
    public final void setChartVisible(boolean visible) {
        chartVisible = visible;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ArrayList<T> prepareChartData(Object data) {
        // The rows are extracted once, and the same list goes to the chart adapter and back to
        // content.
        ArrayList<T> rows = prepareData(data);
        // Both conditions are needed: chartView is null when createChartView is not overridden,
        // and chartVisible is false until setChartVisible(true) is called.
        if (chartVisible && chartView != null) {
            ((CardAdapter) chartView).setItems(rows);
        }
        return rows;
    }

    public static final class ReportFilter {
        /**
         * Both default to empty strings and are public, so screens set them directly.
         */
        public String vehicleGroupId = "";
        public String statusFilter = "";
    }

    // Members of the job screens.
    private String entityId = "";

    /** The job (or other entity) whose detail this screen shows, when it is not a vehicle. */
    public final String getEntityId() {
        return entityId;
    }

    public final void setEntityId(String id) {
        entityId = id == null ? "" : id;
    }

    // Members of the tyre pressure chart.
    private RecyclerView charts;

    /** Shows the chart view above the rows (it shows from the start; a screen calls this before filling it). */
    public final void showChartView() {
        // charts exists only when createChartView returned an adapter; without one this does
        // nothing.
        if (charts != null) {
            charts.setVisibility(android.view.View.VISIBLE);
        }
    }
}
