/*
 * A full-screen AppCompatDialog base that drives three chained SelectionAdapters: companies, then
 * branches of the ticked companies, then vehicles of the ticked branches. refreshAdapters starts
 * the chain. Each load fetches items from MobileServiceApi on an io thread, fills its adapter on
 * the main thread, runs a follow-up that ticks ids and triggers the next level, and finally
 * notifies onLoadedCallback. The selected ids seed the ticks on a refresh, the saved ids hold the
 * last applied filter, and firstLoad records whether anything has been applied. Subclasses build
 * the UI on top and can override load, onCompanyChanged and refreshAdapters.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import app.adapter.SelectionAdapter;
import app.api.ClientProvider;
import app.api.MobileServiceApi;
import app.model.FilterOption;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.extra.AppPreferences;

/**
 * A full-screen filter or picker dialog. closeOnTouchOutside says whether a tap outside closes it
 * (no by default); filterMode is the mode the dialog was opened in (0 by default).
 *
 * Filter dialogs share three lists that it keeps: the user's companies, the branches of the
 * ticked companies and the objects (vehicles) of the ticked branches, loaded from the server by
 * refreshAdapters() and again down the chain whenever the user ticks a company or a branch.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Told when the user leaves the dialog without applying; nothingApplied is true while no filter
     * has been applied yet, here or in any report.
     */
    public interface FilterStateListener {
        void onFilterStateChanged(boolean nothingApplied);
    }

    private final int filterMode;
    private final FragmentActivity activity;
    /**
     * Each adapter starts empty and is filled only by load, on the main thread, or emptied by
     * clear.
     */
    private final SelectionAdapter companyAdapter;
    private final SelectionAdapter branchAdapter;
    private final SelectionAdapter objectAdapter;
    /**
     * Set by the first refreshAdapters call and never reset, so the company list is requested at
     * most once per dialog and later refreshes reuse it.
     */
    private boolean listsRequested;
    /** The ids that refreshAdapters ticks: every company and branch, and no object, until set. */
    private String selectedCompany = SelectionAdapter.ALL;
    private String selectedBranch = SelectionAdapter.ALL;
    private String selectedObject = "";
    /** The ids last applied, which a cancel selects again. */
    private String savedCompany = SelectionAdapter.ALL;
    private String savedBranch = SelectionAdapter.ALL;
    private String savedObject = "";
    /**
     * Starts true and is changed only through setFirstLoad or setFilterApplied; it is read back
     * through isFirstLoad.
     */
    private boolean firstLoad = true;
    /**
     * Defaults to a no-op, so a caller can invoke the result of getFilterStateListener without a
     * null check until a host sets its own listener.
     */
    private FilterStateListener filterStateListener = nothingApplied -> {
    };
    /**
     * Null until a host sets it; notifyLoaded does nothing while it is null.
     */
    private Function0<Unit> onLoadedCallback;
    /**
     * Created lazily by the first showProgress call.
     */
    private ProgressBar progress;

    public BaseDialog(Context context, boolean closeOnTouchOutside, int filterMode) {
        super(context, R.style.FullScreenDialog);
        this.filterMode = filterMode;
        // The context must be a FragmentActivity; any other context throws ClassCastException
        // here.
        this.activity = (FragmentActivity) context;
        setCanceledOnTouchOutside(closeOnTouchOutside);
        companyAdapter = new SelectionAdapter(context, 0);
        branchAdapter = new SelectionAdapter(context, 0);
        objectAdapter = new SelectionAdapter(context, 0);
        // When the user ticks a company, branch ticks are reset to all (preserve is false) and
        // branches then objects reload; notifyLoaded runs right away for the tick itself and again
        // as each load finishes.
        companyAdapter.setOnSelectionChangeListener(() -> {
            onCompanyChanged(false);
            notifyLoaded();
        });
        // When the user ticks a branch, objects reload for the new branch set, and the object ids
        // ticked just before are passed along to be ticked again on the new list.
        branchAdapter.setOnSelectionChangeListener(() -> {
            loadObjects(objectAdapter.getSelectedIds());
            notifyLoaded();
        });
        // An object tick affects no lower list, so it only notifies.
        objectAdapter.setOnSelectionChangeListener(this::notifyLoaded);
    }

    public BaseDialog(Context context, boolean closeOnTouchOutside) {
        // filterMode defaults to 0.
        this(context, closeOnTouchOutside, 0);
    }

    /** The form with defaults: bit 1 of mask leaves closeOnTouchOutside, bit 2 filterMode, at its default. */
    public BaseDialog(Context context, boolean closeOnTouchOutside, int filterMode, int mask,
                      DefaultConstructorMarker marker) {
        // Worked case: mask 6 with closeOnTouchOutside true and filterMode 3 gives (false, 0),
        // because 6 & 2 is non-zero and 6 & 4 is non-zero; mask 0 passes both values through
        // unchanged.
        this(context, (mask & 2) == 0 && closeOnTouchOutside, (mask & 4) != 0 ? 0 : filterMode);
    }

    /** The activity that opened the dialog, which also owns its view models and observers. */
    public final FragmentActivity getActivity() {
        return activity;
    }

    public final void setupSearchView(SearchView searchView) {
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getContext().getString(R.string.search));
    }

    public final SelectionAdapter getCompanyAdapter() {
        return companyAdapter;
    }

    public final SelectionAdapter getBranchAdapter() {
        return branchAdapter;
    }

    public final SelectionAdapter getObjectAdapter() {
        return objectAdapter;
    }

    public final FilterStateListener getFilterStateListener() {
        return filterStateListener;
    }

    public final void setFilterStateListener(FilterStateListener listener) {
        filterStateListener = listener;
    }

    /** True until the user first applies the dialog. */
    public final boolean isFirstLoad() {
        return firstLoad;
    }

    public final void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    /** A host that restores an applied filter marks it applied, as an apply does. */
    public void setFilterApplied(boolean applied) {
        // Inverts the flag: applied true sets firstLoad to false.
        setFirstLoad(!applied);
    }

    public final String getSavedCompany() {
        return savedCompany;
    }

    public final void saveCompany(String companyIds) {
        savedCompany = companyIds;
    }

    public final String getSavedBranch() {
        return savedBranch;
    }

    public final void saveBranch(String branchIds) {
        savedBranch = branchIds;
    }

    public final String getSavedObject() {
        return savedObject;
    }

    public final void saveObject(String objectIds) {
        savedObject = objectIds;
    }

    /** The company ids that refreshAdapters ticks next. */
    public final void setSelectedCompany(String companyIds) {
        selectedCompany = companyIds;
    }

    public final void setSelectedBranch(String branchIds) {
        selectedBranch = branchIds;
    }

    public final void setSelectedObject(String objectIds) {
        selectedObject = objectIds;
    }

    /** Called after any of the three lists loads or the user ticks a row in one of them. */
    public final void setOnLoadedCallback(Function0<Unit> callback) {
        onLoadedCallback = callback;
    }

    private void notifyLoaded() {
        if (onLoadedCallback != null) {
            onLoadedCallback.invoke();
        }
    }

    /**
     * Loads the companies the first time; later ticks the selected companies again and reloads
     * their branches and objects, ticking the selected ones.
     */
    public void refreshAdapters() {
        if (listsRequested) {
            // Later calls skip the company request. They tick selectedCompany on the list already
            // loaded, then reload branches while keeping selectedBranch.
            companyAdapter.setSelectedIds(selectedCompany);
            onCompanyChanged(true);
            return;
        }
        // The flag is set before the request returns, so a second call made while companies are
        // still loading takes the branch above, working with the list as it stands at that moment.
        listsRequested = true;
        // Company and branch ids are sent empty, since the company list does not depend on any
        // other selection.
        load("company", companyAdapter, "", "", () -> {
            companyAdapter.setSelectedIds(selectedCompany);
            onCompanyChanged(true);
        });
    }

    /**
     * Reloads the branches of the ticked companies: preserve ticks the selected branches, else
     * every branch is ticked.
     */
    public void onCompanyChanged(boolean preserve) {
        String companies = companyAdapter.getSelectedIds();
        // The branch ids are chosen before the request, so the follow-up uses the choice made at
        // call time. For example, a user tick passes false, and every branch is ticked once the
        // list reloads.
        String branches = preserve ? selectedBranch : SelectionAdapter.ALL;
        // With no company ticked there are no branches to fetch: the branch list is cleared
        // without a request, and loadObjects then runs with an empty id string.
        if (companies.isEmpty()) {
            branchAdapter.clear();
            loadObjects("");
            return;
        }
        load("branch", branchAdapter, companies, "", () -> {
            branchAdapter.setSelectedIds(branches);
            // Objects load only after the branch ticks are set, because loadObjects reads those
            // ticks. selectedObject is what gets ticked, not the previous object ticks.
            loadObjects(selectedObject);
        });
    }

    /** Reloads the objects of the ticked branches, ticking those of the given ids. */
    private void loadObjects(String objects) {
        String branches = branchAdapter.getSelectedIds();
        // No ticked branch means no request is made, so notifyLoaded is called here in place of
        // the call that load would normally make.
        if (branches.isEmpty()) {
            objectAdapter.clear();
            notifyLoaded();
            return;
        }
        // The object ticks are applied in the follow-up, after setItems, so they refer to the
        // freshly loaded rows.
        load("vehicle", objectAdapter, companyAdapter.getSelectedIds(), branches,
                () -> objectAdapter.setSelectedIds(objects));
    }

    /** Fills a list with the server's items of a type (each has an id and a name), then goes on. */
    protected void load(String type, SelectionAdapter adapter, String companyIds, String branchIds, Runnable then) {
        // Preferences supply the base URL, user id and project id for the client, and the user id
        // is also sent again as a request argument.
        AppPreferences preferences = AppPreferences.companion.getInstance(getContext());
        ClientProvider.Companion.getInstance(preferences.getBaseUrl(), preferences.getUserId(),
                        preferences.getSelectedProjectId()).create(MobileServiceApi.class)
                .getFilterItems(type, preferences.getUserId(), companyIds, branchIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A failed result, or one without data, shows the server's message and stops
                    // the chain: then and notifyLoaded do not run, so the lower lists keep their
                    // previous items. A network error goes to the error handler instead, which
                    // passes an empty message so that showError shows the general text.
                    if (!result.isSuccess() || result.getData() == null) {
                        showError(result.getMessage());
                        return;
                    }
                    ArrayList<FilterOption> rows = new ArrayList<>();
                    // Each item must carry a string name and an integer id; a missing key or a
                    // non-integer id throws here, before setItems runs.
                    for (JsonObject item : result.getData()) {
                        rows.add(new FilterOption(item.get("name").getAsString(), item.get("id").getAsInt(),
                                0, 0, null, false));
                    }
                    // Items are replaced before then runs, so the follow-up ticks ids against the
                    // fresh list; notifyLoaded comes last so the callback sees those ticks.
                    adapter.setItems(rows);
                    then.run();
                    notifyLoaded();
                }, error -> showError(""));
    }

    /** Shows or hides a spinner over the dialog's content. */
    public final void showProgress(boolean show) {
        // The bar is created and added over the content on first use only; later calls just toggle
        // its visibility, and GONE also removes it from layout.
        if (progress == null) {
            progress = new ProgressBar(getContext());
            addContentView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows a request's error message, or a general one when it has none. */
    public final void showError(String message) {
        // Null and empty messages both fall back to the general string; for example, the error
        // handler in load passes an empty message.
        Toast.makeText(getContext(), message == null || message.isEmpty()
                ? getContext().getString(R.string.something_went_wrong) : message, Toast.LENGTH_SHORT).show();
    }
}
