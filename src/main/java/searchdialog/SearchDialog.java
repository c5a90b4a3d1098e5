/*
 * Shows a full-screen, searchable list of DefaultItem entries and reports the clicked item's id
 * and name to a listener before closing. setItems loads the items and preselected id into the
 * adapter and scrolls to that row. Leaving by back arrow or back key restores the last confirmed
 * id without calling the listener. The search text drives the adapter's filter and is cleared on
 * every dismiss.
 */
package searchdialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.DefaultItemAdapter;

import app.viewbinding.SearchDialogBinding;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.Hashtable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.DefaultItem;

public final class SearchDialog extends AppCompatDialog {
    private final SearchDialogBinding binding;
    private DefaultItemAdapter adapter;

    /**
     * Called with the id and name of a confirmed row; null means selections are not reported.
     */
    private Function2<? super Integer, ? super String, Unit> listener;
    /**
     * Last confirmed id, reapplied to the adapter when the dialog is left without choosing.
     */
    private int selectedId;
    /**
     * Written by setItems but not read anywhere in this class.
     */
    private final Hashtable<Integer, String> nameById = new Hashtable<>();

    public SearchDialog(Context context, int themeId) {
        super(context, themeId);

        binding = SearchDialogBinding.inflate(LayoutInflater.from(context));

        // Because the dialog is not cancelable, onBackPressed closes it through its own dismiss
        // call.
        setCancelable(false);
        setContentView(binding.getRoot());

        // Setup toolbar
        binding.toolbarLayout
                .toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbarLayout
                .toolbar.setNavigationOnClickListener( view -> {
                    // Drops any unconfirmed highlight by restoring the confirmed id.
                    adapter.setSelectedId(selectedId);
                    dismiss();
                });

        adapter = new DefaultItemAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.searchView.setOnQueryTextListener(new QueryListener());
        adapter.setOnItemClickListener(new DefaultItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                confirmSelection();
            }
        });
    }

    private void confirmSelection() {
        // Reads the id from the adapter, not from the clicked position, and writes it back before
        // notifying.
        selectedId = adapter.getSelectedId();
        adapter.setSelectedId(selectedId);
        Function2<? super Integer, ? super String, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(selectedId, adapter.getSelectedName());
        }
        dismiss();
    }


    /**
     * Scrolls only to the first row whose id matches selectedId; no match leaves the list where it
     * is.
     */
    public final void setItems(ArrayList<DefaultItem> items, int selectedId) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.selectedId = selectedId;
        this.adapter.setItems(items, selectedId);
        final int size = items.size();
        for (int i = 0; i < size; i++) {
            if (items.get(i).getId() == selectedId) {
                this.binding.recyclerView.scrollToPosition(i);
                break;
            }
        }
        for (DefaultItem item : items) {
            nameById.put(item.getId(), item.getName());
        }
    }

    public final SearchDialogBinding getBinding() {
        return this.binding;
    }

    public final void setListener(Function2<? super Integer, ? super String, Unit> listener) {
        this.listener = listener;
    }

    public final void setDialogTitle(final String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.binding.toolbarLayout.toolbar.setTitle(title);
    }
    @Override
    public void dismiss() {
        // Clearing the query resets the filter through the text listener for the next showing.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(this.getContext(), this.binding.recyclerView);
        super.dismiss();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.adapter.setSelectedId(this.selectedId);
        this.dismiss();
    }
    private final class QueryListener implements SearchView.OnQueryTextListener {
        public QueryListener() {}

        @Override
        public boolean onQueryTextChange(final String newText) {
            Intrinsics.checkNotNullParameter(newText, "newText");
            try {
                // Filter errors are printed and ignored so typing keeps working.
                adapter.getFilter().filter(newText);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(final String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            adapter.getFilter().filter(query);
            // Hides the keyboard after submit; returning true suppresses the default submit
            // action.
            binding.searchView.clearFocus();
            return true;
        }
    }
}
