/*
 * Lets the user pick one announcement priority from a list loaded from a string-array resource,
 * then reports it to a PriorityListener as "all", "high", "medium" or "low" according to the
 * chosen position. selectedPriority holds the last applied choice. show and radio changes
 * re-select it in the adapter, and navigation and back restore it, so only apply changes what is
 * saved. Apply needs a network connection: without one a toast is shown and the dialog stays open.
 * The search text filters the list only while the rbStatus radio is checked.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.BaseDialog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.report.ConnectivityChecker;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.Arrays;

import welratec.trakzee.extra.AppConfig;

import app.jobdetail.PriorityAdapter;
import app.viewbinding.PriorityDialogBinding;

public final class PriorityDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    /**
     * The last applied priority text as returned by the adapter. It starts as the adapter's
     * initial selection.
     */
    private String selectedPriority = "";
    private PriorityListener integration;
    private final PriorityDialogBinding binding;
    private PriorityAdapter adapter;

    public PriorityDialog(FragmentActivity context, int theme) {
        super(context, false, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");

        PriorityDialogBinding inflate = PriorityDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;

        this.setCancelable(false);
        this.setContentView(this.binding.getRoot());
        this.binding.radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        this.adapter = new PriorityAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        // Loads the priority names from a resource array. The adapter gets a copied list, so it
        // does not share the resource array.
        String[] priorityTypes = context.getResources().getStringArray(R.array.announcement_priority_type);
        Intrinsics.checkNotNullExpressionValue(priorityTypes, "context.resources.getStr…nouncement_priority_type)");
        FilterableAdapter filterableAdapter = this.adapter;
        if (filterableAdapter != null) {
            filterableAdapter.setItems(new ArrayList<String>(CollectionsKt.listOf(Arrays.copyOf(priorityTypes, priorityTypes.length))));
        }

        // The adapter's selected item right after setItems becomes the starting saved priority. A
        // null here throws NullPointerException.
        String priority = this.adapter != null ? this.adapter.getSelectedItem() : null;
        Intrinsics.checkNotNull(priority);
        selectedPriority = priority;
        ((EditText)this.binding.searchView.findViewById(R.id.search_src_text)).setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)17, context.getResources().getDisplayMetrics()), 0, 0, 0);
        this.binding.searchView.setOnQueryTextListener((SearchView.OnQueryTextListener)(new PriorityDialog.PriorityQueryListener()));
        // The search box starts hidden, and nothing in this class makes it visible again.
        this.binding.searchView.setVisibility(View.GONE);
        this.binding.toolbarLayout.toolbar.setTitle((CharSequence)context.getString(R.string.filter));
        this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener((android.view.MenuItem it) -> handleMenuItem(this,it));
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener((android.view.View it) -> handleNavigate(this,it));

        this.binding.firstHeader.setVisibility(View.GONE);
        this.binding.secondHeader.setVisibility(View.GONE);
        this.binding.defaultRadio.setChecked(true);
    }

    /**
     * Only the apply item triggers applySelection. The handler returns false either way, so the
     * click is reported as not consumed.
     */
    private  static final boolean handleMenuItem(PriorityDialog dialog, MenuItem it) {

        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (it.getItemId() == R.id.menu_apply) {
            dialog.applySelection();
        }
        return false;
    }

    /**
     * Navigation button handler. applyFilter puts the adapter back to the last applied priority
     * and closes, so a pick that was not applied is dropped and the listener is not called.
     */
    private static final void handleNavigate(PriorityDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applyFilter();
    }

    /** The listener that an apply tells of the chosen priority. */
    public final void setIntegration(PriorityListener integration) {
        this.integration = integration;
    }

    /**
     * Re-selects the saved priority each time the dialog appears, undoing any pick left from an
     * earlier opening that was not applied.
     */
    @Override
    public void show() {
        super.show();
        refreshFilter();
    }

    /**
     * Any radio change empties and unfocuses the search, hides the keyboard and the no-data view,
     * then re-selects the saved priority. The list adapter is attached again only when rbStatus is
     * checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int position) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        this.binding.searchView.setQuery((CharSequence) "", false);
        this.binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), (android.view.View) this.binding.searchView);
        // INVISIBLE hides the view but keeps its space in the layout, whereas the filter callback
        // uses GONE.
        this.binding.emptyLayout.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
            binding.recyclerView.setAdapter(adapter);
        }
        refreshFilter();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean dialog) {
        Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
        compoundButton.getId();
    }

    /**
     * Stores the adapter's current pick as selectedPriority before checking the network. The saved
     * value therefore changes even when the no-internet toast stops the apply. Throws
     * NullPointerException if there is no adapter or no selection.
     */
    private void applySelection() {
        selectedPriority = adapter != null ? adapter.getSelectedItem() : null;
        Intrinsics.checkNotNull(selectedPriority);
        ConnectivityChecker connectivityChecker = ConnectivityChecker.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        if (connectivityChecker.isConnected(context)) {
            if (this.integration != null) {
                // Positions map to fixed strings: 0 to "all", 1 to "high", 2 to "medium" and 3 to
                // "low". A null or any other position sends nothing, but the dialog still closes.
                Integer position = this.adapter != null ? this.adapter.getSelectedPosition() : null;
                if (position != null && position == 0) {
                    PriorityListener listener = integration;
                    if (listener != null) {
                        listener.onPrioritySelected("all");
                    }
                } else if (position != null && position == 1) {
                    PriorityListener listener = this.integration;
                    if (listener != null) {
                        listener.onPrioritySelected("high");
                    }
                } else if (position != null && position == 2) {
                    PriorityListener listener = this.integration;
                    if (listener != null) {
                        listener.onPrioritySelected("medium");
                    }
                } else {
                    if (position != null && position == 3) {
                        PriorityListener listener = this.integration;
                        if (listener != null) {
                            listener.onPrioritySelected("low");
                        }
                    }
                }
            }

            AppConfig.Companion.hideKeyboard(this.getContext(), (android.view.View) this.binding.searchView);
            if (this.isShowing()) {
                this.dismiss();
            }
        } else {
            // Without a connection the dialog stays open and the listener is not called.
            Toast.makeText(this.getContext(), this.getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restores the adapter to selectedPriority rather than reading from it, then closes the dialog
     * if it is showing.
     */
    private void applyFilter() {
        PriorityAdapter priorityAdapter;
        if (this.adapter != null) {
            priorityAdapter = this.adapter;
            priorityAdapter.setSelectedItem(this.selectedPriority);
        }
        AppConfig.Companion.hideKeyboard(this.getContext(), binding.searchView);
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Pushes the saved priority into the adapter without closing the dialog.
     */
    private void refreshFilter() {
        PriorityAdapter priorityAdapter = this.adapter;
        if (priorityAdapter != null) {
            priorityAdapter.setSelectedItem(this.selectedPriority);
        }
    }

    /**
     * The TextWatcher callbacks only check their argument for null and do nothing else.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int position, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence query, int position, int before, int count) {
        Intrinsics.checkNotNullParameter(query, "query");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    /**
     * Closes first, then clears the query without submitting and hides the keyboard, so the next
     * show starts with an empty search.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery((CharSequence) "", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(this.getContext(), (android.view.View) binding.searchView);
    }

    /**
     * Back drops any pick that was not applied, as the navigation button does, then dismisses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyFilter();
        dismiss();
    }

    /**
     * Shows the no-data view when the filtered list is empty (count 0). For any count above zero
     * it removes the view from the layout.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            android.view.View emptyView;
            if(count == 0) {
                emptyView = PriorityDialog.this.binding.emptyLayout.noDataView;
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView = PriorityDialog.this.binding.emptyLayout.noDataView;
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    private final class PriorityQueryListener implements SearchView.OnQueryTextListener {
        public PriorityQueryListener() {
        }

        /**
         * Submitting only hides the keyboard, because filtering already happened as the text
         * changed.
         */
        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            AppConfig.Companion.hideKeyboard(PriorityDialog.this.getContext(), (android.view.View) PriorityDialog.this.binding.searchView);
            return true;
        }

        /**
         * Filters only while rbStatus is checked; under any other radio the text is ignored. The
         * completion listener then updates the no-data view from the result count.
         */
        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");

            if (PriorityDialog.this.binding.radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
                FilterableAdapter filterableAdapter = PriorityDialog.this.adapter;
                Filter filter;
                if (filterableAdapter != null && (filter = filterableAdapter.getFilter()) != null) {
                    filter.filter(query, new FilterCompleteListener());
                }
            }
            return true;
        }
    }

    /**
     * Receives one of "all", "high", "medium" or "low" from applySelection.
     */
    public static interface PriorityListener {
        void onPrioritySelected(String priority);
    }
}
