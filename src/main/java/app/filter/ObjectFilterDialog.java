/*
 * Shows a filter dialog that lets the user pick an object status from an ObjectAdapter list and
 * reports that status to a listener. savedValue holds the last applied selection; cancel, back and
 * the base dialog's loaded callback all write it back into the adapter, while apply replaces it
 * once the device is online. Checking the status tab attaches the adapter and hides the search
 * bar, and search text filters the list only while that tab is checked.
 */
package app.filter;

import dialog.BaseDialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.report.ConnectivityChecker;

import com.bpntrack.bpntrackv2.R;

import kotlin.Unit;

import app.jobdetail.ObjectAdapter;

import welratec.trakzee.extra.AppConfig;

import app.viewbinding.ObjectFilterBinding;

import app.listener.ObjectListenerHolder;

/**
 * Also acts as the object-label listener, and updateLabel refreshes the object tab's count.
 */
public final class ObjectFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, ObjectListenerHolder.ObjectLabelListener {

    private final StatusSelectionListener listener;
    private ObjectAdapter adapter;
    private final ObjectFilterBinding binding;
    /**
     * Starts empty, but the constructor overwrites it at once with the adapter's initial
     * selection.
     */
    private String savedValue = "";

    /**
     * Receives the adapter's selected status each time an apply succeeds.
     */
    public interface StatusSelectionListener {
        void onStatusSelected(int status);
    }

    public ObjectFilterDialog(FragmentActivity context, StatusSelectionListener listener) {
        super(context, false);
        this.listener = listener;
        // The binding is inflated and set as content in the constructor, so it is available as
        // soon as the dialog is constructed.
        binding = ObjectFilterBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        setupSearchView(binding.searchView);

        // Toolbar setup
        binding.toolbarLayout.toolbar.setTitle(context.getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) applySelection();
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> cancelFilter());

        // Logic setup
        binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new ObjectAdapter(context);
        
        // Remember the current selection so cancelling can restore it
        savedValue = adapter.getSelectedValue();

        // Search setup
        binding.searchView.setOnQueryTextListener(new ObjectSearchListener());

        // This runs after the radio listener is registered, so onCheckedChanged fires for the
        // initial tab.
        binding.rbObject.setChecked(true);
        // Each time the base dialog reports loaded, the adapter selection is reset to the last
        // applied value.
        setOnLoadedCallback(() -> {
            restoreSelection();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateLabel() {
        // Produces a label such as "Object ( 2 )", counting from getObjectAdapter() rather than
        // the adapter field.
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
    }

    private void applySelection() {
        // The value is read before the connectivity check, but it is stored only when the device
        // is online and a listener is set.
        String newValue = adapter.getSelectedValue();

        if (!ConnectivityChecker.INSTANCE.isConnected(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        if (listener != null) {
            // savedValue is updated before notifying the listener, so a later cancel reverts to
            // this choice rather than an older one.
            savedValue = newValue; // Apply the choice
            listener.onStatusSelected(adapter.getSelectedStatus());
            AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
            if (isShowing()) dismiss();
        }
    }

    private void cancelFilter() {
        // Discards any unapplied change by restoring the value from the last successful apply.
        adapter.setSelectedValue(savedValue); // Revert to the last applied selection
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();
    }

    private void restoreSelection() {
        adapter.setSelectedValue(savedValue);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelFilter();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checked_id) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
        // Every tab switch starts by hiding the empty view (INVISIBLE keeps its space) and showing
        // the search bar; the status tab then hides the search bar again.
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchDivider.setVisibility(View.VISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
            binding.recyclerView.setAdapter(adapter);
            binding.searchView.setVisibility(View.GONE);
            binding.searchDivider.setVisibility(View.GONE);
        }
    }

    private final class ObjectSearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppConfig.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Text typed while any other tab is checked filters nothing.
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
                adapter.getFilter().filter(newText, new ObjectFilterResultListener());
            }
            return true;
        }
    }

    private final class ObjectFilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            binding.noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Gives callers outside the dialog direct access to its views.
     */
    public ObjectFilterBinding getBinding() {
        return binding;
    }


}
