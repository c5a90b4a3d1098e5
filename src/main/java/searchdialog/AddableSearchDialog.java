/*
 * Shows a full-screen picker that lists DefaultItem entries, filters them by the search box and
 * reports the chosen item's id and name to a listener. setItems loads the list and the preselected
 * id into the adapter and records names in nameById, which getSelectedId and getSelectedName
 * consult. Clicking a row runs confirmSelection, which notifies the listener and closes the
 * dialog. When showAdd is set, a toolbar menu entry opens a second dialog where the user types a
 * new name; the new item gets excludeId as its id and replaces any earlier item with that id. Back
 * navigation restores the last confirmed id before closing.
 */
package searchdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.DefaultItemAdapter;

import app.viewbinding.AddItemDialogBinding;
import app.viewbinding.SearchDialogBinding;

import app.ui.FilterableAdapter;

import com.bpntrack.bpntrackv2.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.DefaultItem;

public final class AddableSearchDialog extends AppCompatDialog {
    private final SearchDialogBinding binding;
    private DefaultItemAdapter adapter;
    /**
     * Receives the selected id and name on a row click, or on adding a new name; may stay null, in
     * which case nothing is reported.
     */
    private Function2<? super Integer, ? super String, Unit> listener;
    /**
     * Last confirmed id, used to restore the adapter's selection when the dialog is left without
     * choosing.
     */
    private int selectedId;
    /**
     * Id given to every item created through the add dialog, and stripped from the list before
     * such an item is appended.
     */
    private final int excludeId;
    private final String title;
    /**
     * Filled only by setItems; entries accumulate across calls and a repeated id overwrites the
     * earlier name.
     */
    private final Hashtable<Integer, String> nameById;
    /**
     * Kept in a field because the button listeners are built before the dialog exists and read it
     * at click time to close it.
     */
    private AlertDialog addDialog;
    private final String hint;
    private final String validationMessage;

    public AddableSearchDialog(Context context, int themeId, boolean showAdd, int excludeId,String title,String hint,String messageValidation) {
        super(context, themeId);

        this.excludeId = excludeId;
        this.title = title;
        this.hint = hint;
        this.validationMessage = messageValidation;
        nameById = new Hashtable<>();

        binding = SearchDialogBinding.inflate(LayoutInflater.from(context));

        // Set the dialog window properties
        setCancelable(false);
        // With cancelable false, the base back handling does not cancel, so onBackPressed's own
        // dismiss is what closes the dialog.
        setContentView(binding.getRoot());

        // Setup toolbar
        binding.toolbarLayout.toolbar
                .setNavigationIcon(R.drawable.ic_back);
        binding.toolbarLayout.toolbar
                .setNavigationOnClickListener( view -> {
                    // Puts the adapter back on the confirmed id, so a highlight that was never
                    // confirmed is dropped.
                    AddableSearchDialog.this.adapter.setSelectedId(AddableSearchDialog.this.selectedId);
                    AddableSearchDialog.this.dismiss();
                });

        adapter = new DefaultItemAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.searchView.setOnQueryTextListener(new AddableQueryListener());
        adapter.setItemTitleMapper(new NameExtractor());
        adapter.setOnItemClickListener(new DefaultItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                confirmSelection();
            }
        });

        if (showAdd) {
            // Add menu item to toolbar
            binding.toolbarLayout
                    .toolbar.inflateMenu(R.menu.menu_add);

            binding.toolbarLayout
                    .toolbar.setOnMenuItemClickListener(item -> {
                        if (item.getItemId() == R.id.menu_add) {
                            showAddDialog();
                        }
                        // Returning false reports the menu click as not consumed, even after the
                        // add dialog is shown.
                        return false;
                    });
        }
    }

    // Applies the default value of every argument whose bit is set in mask
    public AddableSearchDialog(Context context, int themeId, boolean showAdd, int excludeId, String title, String hint, String messageValidation, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 sets bits 4 and 8, giving showAdd false and excludeId 0 while the
        // strings pass through unchanged.
        this(context,
                themeId,
                (mask & 4) != 0 ? false : showAdd,
                (mask & 8) != 0 ? 0 : excludeId,
                (mask & 16) != 0 ? "" : title,
                (mask & 32) != 0 ? "" : hint,
                (mask & 64) != 0 ? "" : messageValidation);
    }

    private void confirmSelection() {
        // Takes the id from the adapter rather than from the clicked position, then writes it back
        // so the adapter and this dialog agree before the listener runs.
        selectedId = adapter.getSelectedId();
        adapter.setSelectedId(selectedId);
        Function2<? super Integer, ? super String, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(selectedId, adapter.getSelectedName());
        }
        dismiss();
    }
    private void showAddDialog() {
        // Create the builder for adding a new item
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.MyDialogStyle);

        // Inflate a custom view for the dialog
        AddItemDialogBinding dialogView = AddItemDialogBinding.inflate(LayoutInflater.from(getContext()));
        builder.setView(dialogView.getRoot());

        // Set title
        builder.setTitle(title);
        builder.setCancelable(false);

        // Set up input field
        dialogView.itemNameInput.setText("");
        dialogView.itemNameLayout.setHint(hint);

        // Set up buttons
        dialogView.confirmButton.setOnClickListener( view -> {
            FilterableAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                adapter = null;
            }
            // Works on a copy so the adapter only sees the change through setItems below.
            ArrayList<DefaultItem> list = new ArrayList<>(adapter.getItems());
            // Remove entries carrying the id used for added items
            Iterator<DefaultItem> existing = list.iterator();
            while (existing.hasNext()) {
                if (existing.next().getId() == excludeId) {
                    existing.remove();
                }
            }
            boolean z = false;
            // Only a zero-length name is rejected; a name of spaces has length above zero and is
            // accepted.
            if (String.valueOf(dialogView
                    .itemNameInput
                    .getText()).length() == 0) {
                z = true;
            }
            if (!z) {
                DefaultItem selectedItem = null;
                Iterator iterator = list.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        DefaultItem it = (DefaultItem)iterator.next();
                        // Exact, case-sensitive match; typing "apple" when "Apple" exists adds a
                        // new item.
                        if (Intrinsics.areEqual((Object)it.getName(), (Object)String.valueOf(dialogView.itemNameInput.getText()))) {
                            selectedItem = it;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // With names A and B listed, entering C appends an item with id excludeId and
                // selects it, while entering A adds nothing, skips the listener, keeps selectedId,
                // and still closes the add dialog.
                if (selectedItem == null) {
                    DefaultItem defaultItem = new DefaultItem(AddableSearchDialog.this.excludeId, String.valueOf(dialogView.itemNameInput.getText()), false, null, false, null, 0, null, 252, null);
                    selectedItem = defaultItem;
                    list.add(selectedItem);
                    DefaultItemAdapter itemAdapter = AddableSearchDialog.this.adapter;
                    if (itemAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        itemAdapter = null;
                    }
                    // Passing excludeId as the selected id makes the new item the highlighted one.
                    itemAdapter.setItems(list, AddableSearchDialog.this.excludeId);
                    Function2 listener = AddableSearchDialog.this.listener;
                    if (listener != null) {
                        listener.invoke(defaultItem.getId(), defaultItem.getName());
                    }
                    // The search dialog itself stays open; only the add dialog is closed below.
                    AddableSearchDialog.this.selectedId = defaultItem.getId();
                }
                // Hides the keyboard before closing so it does not linger over the search dialog.
                AppConfig.Companion.hideKeyboard(getContext(), dialogView.getRoot());
                if (addDialog != null) {
                    addDialog.dismiss();
                }
            } else {
                Context context = getContext();
                String str = validationMessage;
                Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
        dialogView.cancelButton.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AppConfig.Companion.hideKeyboard(AddableSearchDialog.this.getContext(), dialogView.getRoot());
                if (addDialog != null) {
                    addDialog.dismiss();
                }
            }
        });

        // Show the dialog
        addDialog = builder.create();
        if (addDialog != null) {
            addDialog.show();
        }
    }

    /**
     * Scrolls to the first row whose id equals selectedId; if none matches, the list keeps its
     * position. Hashtable rejects a null name with a NullPointerException.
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

    public final DefaultItemAdapter getAdapter() {
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            return null;
        }
        return this.adapter;
    }

    public final SearchDialogBinding getBinding() {
        return this.binding;
    }

    /**
     * Returns the id as text, or an empty string when nameById has no entry for it; items created
     * through the add dialog are not written to nameById.
     */
    public final String getSelectedId() {
        return this.nameById.size() > 0 && this.nameById.containsKey(selectedId) ? String.valueOf(this.selectedId) : "";
    }

    public final String getSelectedName() {
        return this.nameById.size() > 0 && this.nameById.containsKey(selectedId) ? String.valueOf(this.nameById.get(selectedId)) : "";
    }

    public final void hideSearch() {
        this.binding.searchView.setVisibility(View.GONE);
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
        // Clearing the text sends an empty query to the filter listener when the text changed, so
        // the next showing starts unfiltered; false avoids a submit.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(this.getContext(), this.binding.recyclerView);
        super.dismiss();
    }
    @Override
    public void onBackPressed() {
        // Restores the confirmed selection after the base handling, matching the toolbar back
        // arrow.
        super.onBackPressed();
        this.adapter.setSelectedId(this.selectedId);
        this.dismiss();
    }
    private final class AddableQueryListener implements SearchView.OnQueryTextListener {
        public AddableQueryListener() {}

        @Override
        public boolean onQueryTextChange(final String newText) {
            Intrinsics.checkNotNullParameter(newText, "newText");
            try {
                // Filtering runs through the adapter's Filter; any exception is logged and typing
                // carries on.
                adapter.getFilter().filter(newText);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            // Returning true marks the change as handled by this listener.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(final String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            adapter.getFilter().filter(query);
            // Dropping focus hides the keyboard after submit; returning true stops the search
            // view's default submit action.
            binding.searchView.clearFocus();
            return true;
        }
    }
}
