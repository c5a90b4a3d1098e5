/*
 * Shows a list of SpinnerItem entries in a RecyclerView, with a toolbar apply action, a navigation
 * button and a search box that filters the list through the adapter's Filter. The adapter holds
 * the live checked state. selectedCheckId holds the last applied selection as one string built by
 * the adapter, and both navigation and back restore the adapter to it, so ticks that were not
 * applied are dropped. Apply collects the checked ids, stores them, and hands them with a summary
 * text to the integration listener. Every dismissal clears the search box and hides the keyboard.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.List;

import app.jobdetail.SpinnerAdapter;
import app.listener.DropDownSelectListener;
import app.viewbinding.FilterDialogBinding;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.SpinnerItem;

public final class FilterDialog2 extends AppCompatDialog {
    /**
     * Receives the applied id string and the display text on apply. It stays null until
     * setIntegration is called, and while it is null apply only saves the selection and closes.
     */
    private DropDownSelectListener integration;
    /**
     * Kept so that dismiss can hide the keyboard.
     */
    private Context context;

    private SpinnerAdapter adapter;

    private final FilterDialogBinding binding;
    /**
     * selectedAll is captured by the menu listener and passed to collectCheckedIds on every apply,
     * so it cannot change after construction.
     */
    public FilterDialog2(Context context, int theme, boolean selectedAll) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");

        FilterDialogBinding inflate = FilterDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;

        // The dialog is not cancelable, so closing goes through the handlers below, and each of
        // them calls dismiss.
        setCancelable(false);
        setContentView(binding.getRoot());
        this.context = context;

        binding.toolbarLayout.toolbar.setNavigationOnClickListener((view) -> {
            FilterDialog2.handleNavigate(this, view);
        });
        binding.toolbarLayout.toolbar.inflateMenu((int) R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener((item) -> {
            return FilterDialog2.handleMenuItem(this, selectedAll, item);
        });
        adapter = new SpinnerAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The search listener sends the query text to the adapter's filter.
        binding.searchView.setOnQueryTextListener(new FilterDialog2.SearchListener());
        // The title mapper is set here in the constructor, so it is in place before any search
        // text reaches the filter.
        SpinnerAdapter spinnerAdapter = adapter;
        if (spinnerAdapter != null) {
            spinnerAdapter.setItemTitleMapper(new SpinnerTextMapper());
        }
    }

    /**
     * Default-argument form. When bit 4 of mask is set, selectedAll is forced to false: mask 4
     * gives false whatever was passed, while mask 0 passes selectedAll through. The marker is
     * ignored.
     */
    public FilterDialog2(Context context, int theme, boolean selectedAll, int mask, DefaultConstructorMarker marker) {
        this(context, theme, (mask & 4) != 0 ? false : selectedAll);
    }

    /**
     * Field initializers run before the constructor body even though this one is declared below
     * it, so selectedCheckId starts as an empty string. It becomes null only when apply runs with
     * no adapter.
     */
    private String selectedCheckId = "";

    /**
     * Navigation button handler. It puts the adapter's checks back to the last applied
     * selectedCheckId, dropping changes made since, then dismisses. Nothing is sent to the
     * integration listener.
     */
    private static final void handleNavigate(FilterDialog2 dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        String checkId = dialog.selectedCheckId;
        SpinnerAdapter spinnerAdapter;
        if (checkId != null) {
            spinnerAdapter = dialog.adapter;
            if (spinnerAdapter != null) {
                spinnerAdapter.restoreCheckedIds(checkId);
            }
        }

        dialog.dismiss();
    }

    private static final boolean handleMenuItem(FilterDialog2 dialog, boolean selectedAll, MenuItem item) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Acts only for the apply item and only while the dialog is showing, so a late click after
        // dismiss does nothing.
        if (item.getItemId() == R.id.menu_apply && dialog.isShowing()) {
            // The adapter builds the id string from its checked rows using selectedAll. Writing it
            // back with setCheckedIds keeps the adapter's checked state and the saved string in
            // step.
            dialog.selectedCheckId = dialog.adapter != null ? dialog.adapter.collectCheckedIds(selectedAll) : null;
            if (dialog.adapter != null) {
                dialog.adapter.setCheckedIds(dialog.selectedCheckId);
            }

            if (dialog.integration != null) {
                DropDownSelectListener listener = dialog.integration;
                if (listener != null) {
                    String checkId = dialog.selectedCheckId;
                    // Throws NullPointerException if the adapter was null, because then no id
                    // string was collected.
                    Intrinsics.checkNotNull(checkId);
                    // getDisplayText reads the adapter's checked ids, so it runs after
                    // setCheckedIds in order to describe the applied state.
                    listener.onItemSelected(checkId, dialog.getDisplayText());
                }
            }
            dialog.dismiss();
        }

        // Returns false in every case, which reports the click as not consumed.
        return false;
    }

    /**
     * Treats checkId as already applied. It becomes selectedCheckId, so a later back or navigation
     * restores to it.
     */
    public final void setItems(ArrayList<SpinnerItem> items, String checkId) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(checkId, "checkId");
        selectedCheckId = checkId;
        SpinnerAdapter spinnerAdapter = adapter;
        if (spinnerAdapter != null) {
            spinnerAdapter.bindItems(items, checkId);
        }

    }

    public final SpinnerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Joins the adapter's checked ids with commas, skipping the id "0". For example, ["0","5","7"]
     * gives "5,7". With no adapter or no checked ids it returns an empty string.
     */
    public final String getSavedItemsString() {
        StringBuilder savedItems = new StringBuilder();
        SpinnerAdapter spinnerAdapter = adapter;
        ArrayList<String> checkedIds = spinnerAdapter != null ? spinnerAdapter.getCheckedIds() : null;
        if (checkedIds != null) {

            for (String item : checkedIds) {
                if (!Intrinsics.areEqual(item, "0")) {
                    if (savedItems.length() > 0) {
                        item = "," + item;
                    }

                    savedItems.append(item);
                }
            }
        }

        String result = savedItems.toString();
        Intrinsics.checkNotNullExpressionValue(result, "savedItems.toString()");
        return result;
    }

    /**
     * Builds the summary sent on apply. A checked id "0" anywhere gives "All". More than two
     * checked ids give the first checked name, two spaces, a plus and the remaining count, so
     * names [A,B,C] give "A  +2". Otherwise the names are comma-joined, so [A,B] gives "A,B" and
     * no names give "". Throws NullPointerException when the adapter or its checked ids are null.
     */
    public final String getDisplayText() {
        SpinnerAdapter spinnerAdapter = adapter;
        ArrayList<String> names = null;
        ArrayList<String> checkedIds = spinnerAdapter != null ? spinnerAdapter.getCheckedIds() : null;
        Intrinsics.checkNotNull(checkedIds);
        String displayText;
        if (checkedIds.contains("0")) {
            displayText = "All";
        } else if (checkedIds.size() > 2) {
            SpinnerAdapter countAdapter = adapter;
            ArrayList<String> countNames;
            Integer count;
            if (countAdapter != null && (countNames = countAdapter.getCheckedNames()) != null) {
                count = countNames.size();
            } else {
                count = null;
            }

            Intrinsics.checkNotNull(count);
            // The branch is chosen on the number of checked ids, while the remaining count comes
            // from the checked names.
            String remaining = String.valueOf(count.intValue() - 1);
            StringBuilder builder = new StringBuilder();
            SpinnerAdapter namesAdapter = adapter;
            if (namesAdapter != null) {
                names = namesAdapter.getCheckedNames();
            }
            Intrinsics.checkNotNull(names);
            displayText = builder.append(names.get(0)).append("  +").append(remaining).toString();
        } else {
            StringBuilder savedItems = new StringBuilder();
            SpinnerAdapter namesAdapter = adapter;
            if (namesAdapter != null) {
                names = namesAdapter.getCheckedNames();
            }
            Intrinsics.checkNotNull(names);

            for (String item : names) {
                if (savedItems.length() > 0) {
                    item = "," + item;
                }

                savedItems.append(item);
            }

            displayText = savedItems.toString();
            Intrinsics.checkNotNullExpressionValue(displayText, "{\n                    va…tring()\n                }");
        }

        return displayText;
    }

    /**
     * Applies the same summary rule as getDisplayText to the given list, without the "All" case.
     * ["A","B","C"] gives "A  +2", ["A","B"] gives "A,B", and an empty list gives "".
     */
    public final String formatSelection(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String result;
        if (list.size() > 2) {
            result = list.get(0) + "  +" + (list.size() - 1);
        } else {
            StringBuilder savedItems = new StringBuilder();

            for (String s : list) {
                String item = s;
                if (savedItems.length() > 0) {
                    item = "," + item;
                }

                savedItems.append(item);
            }

            result = savedItems.toString();
            Intrinsics.checkNotNullExpressionValue(result, "{\n            val savedI…tems.toString()\n        }");
        }

        return result;
    }

    public final void hideSearch() {
        binding.searchView.setVisibility(View.GONE);
    }

    public final void setIntegration(DropDownSelectListener integration) {
        Intrinsics.checkNotNullParameter(integration, "integration");
        this.integration = integration;
    }

    /**
     * Sets both the saved selection and the adapter's checks, so the id acts as an already applied
     * selection.
     */
    public final void setCheckId(String checkId) {
        Intrinsics.checkNotNullParameter(checkId, "checkId");
        selectedCheckId = checkId;
        SpinnerAdapter spinnerAdapter = adapter;
        if (spinnerAdapter != null) {
            spinnerAdapter.setCheckedIds(checkId);
        }

    }

    public final void setDialogTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        binding.toolbarLayout.toolbar.setTitle((CharSequence) title);
    }

    /**
     * Clears the query with submit set to false and drops focus before closing, so the next show
     * starts with an empty search box and the keyboard hidden.
     */
    @Override
    public void dismiss() {
        binding.searchView.setQuery((CharSequence) "", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(context, binding.recyclerView);
        super.dismiss();
    }

    /**
     * Back behaves like the navigation button: it restores the last applied checks, then
     * dismisses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String checkId = selectedCheckId;
        SpinnerAdapter spinnerAdapter;
        if (checkId != null) {
            spinnerAdapter = adapter;
            if (spinnerAdapter != null) {
                spinnerAdapter.restoreCheckedIds(checkId);
            }
        }

        dismiss();
    }

    /**
     * Forwards search text to the adapter's Filter. An Android Filter runs its work off the main
     * thread and updates the list when it publishes results.
     */
    private final class SearchListener implements SearchView.OnQueryTextListener {
        public SearchListener() {
        }

        /**
         * Submitting filters once more with the final query and drops focus. Returning true marks
         * the submit as handled.
         */
        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            SpinnerAdapter spinnerAdapter = getAdapter();
            Filter filter;
            if (spinnerAdapter != null && (filter = spinnerAdapter.getFilter()) != null) {
                filter.filter(query);
            }

            binding.searchView.clearFocus();
            return true;
        }

        /**
         * Filters on every keystroke. Any exception is printed and swallowed, so a failing filter
         * call does not propagate out of the listener.
         */
        @Override
        public boolean onQueryTextChange(String newText) {
            Intrinsics.checkNotNullParameter(newText, "newText");
            try {
                SpinnerAdapter spinnerAdapter = getAdapter();
                Filter filter;
                if (spinnerAdapter != null && (filter = spinnerAdapter.getFilter()) != null) {
                    filter.filter(newText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }
    }

    // Supplies the text that the adapter's filter matches against.
    private static final class SpinnerTextMapper implements FilterableAdapter.ItemTitleMapper<SpinnerItem> {
        SpinnerTextMapper() {
        }

        @Override
        public String apply(SpinnerItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            return item.getSpinnerText();
        }
    }
}
