package app.filter;

import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiResult;
import app.api.ClientProvider;
import app.api.MobileServiceApi;
import app.viewbinding.CommonFilterBinding;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.JsonObject;

import dialog.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;

/**
 * The common report filter: the user's companies, their branches and their vehicles, loaded from
 * the server; choosing companies or branches narrows the lists below them. Apply hands the chosen
 * ids, comma separated, to the listener, and needs at least one vehicle.
 */
public final class FilterDialog extends BaseDialog {

    public interface FilterDialogListener {
        void onFilterApplied(String companyIds, String branchIds, String vehicleIds);
    }

    private final FilterDialogListener listener;
    private final CommonFilterBinding binding;
    private final MobileServiceApi api;
    private final int userId;
    private final CompositeDisposable requests = new CompositeDisposable();

    public FilterDialog(FragmentActivity activity, FilterDialogListener listener, int filterMode) {
        super(activity, false, filterMode);
        this.listener = listener;
        this.binding = CommonFilterBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        AppPreferences preferences = AppPreferences.companion.getInstance(activity);
        this.userId = preferences.getUserId();
        this.api = ClientProvider.Companion.getInstance(preferences.getBaseUrl(), userId,
                preferences.getSelectedProjectId()).create(MobileServiceApi.class);
        binding.toolbarLayout.toolbar.setTitle(R.string.filter);
        binding.lvCompany.setOnItemClickListener((parent, view, position, id) -> {
            load("branch", binding.lvBranch, selectedIds(binding.lvCompany), "");
            load("vehicle", binding.lvVehicle, selectedIds(binding.lvCompany), "");
        });
        binding.lvBranch.setOnItemClickListener((parent, view, position, id) ->
                load("vehicle", binding.lvVehicle, selectedIds(binding.lvCompany), selectedIds(binding.lvBranch)));
        binding.btnApply.setOnClickListener(view -> apply());
    }

    /**
     * The form with defaults that the reports call: bit 2 of mask leaves filterMode at 0; the two
     * arguments after it are kept by no caller.
     */
    public FilterDialog(FragmentActivity activity, FilterDialogListener listener, int filterMode,
                        boolean unusedFlag, int unusedStyle, int mask, DefaultConstructorMarker marker) {
        this(activity, listener, (mask & 4) != 0 ? 0 : filterMode);
    }

    @Override
    public void show() {
        super.show();
        load("company", binding.lvCompany, "", "");
        load("branch", binding.lvBranch, "", "");
        load("vehicle", binding.lvVehicle, "", "");
    }

    @Override
    public void dismiss() {
        requests.clear();
        super.dismiss();
    }

    /** Fills one list with the server's items of a type; an item shows its name and keeps its id. */
    private void load(String type, ListView list, String companyIds, String branchIds) {
        requests.add(api.getFilterItems(type, userId, companyIds, branchIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> show(list, result), error -> showMessage(R.string.something_went_wrong)));
    }

    private void show(ListView list, ApiResult<ArrayList<JsonObject>> result) {
        if (!result.isSuccess() || result.getData() == null) {
            showMessage(R.string.something_went_wrong);
            return;
        }
        list.clearChoices();
        list.setTag(result.getData());
        ArrayList<String> names = new ArrayList<>();
        for (JsonObject item : result.getData()) {
            names.add(item.get("name").getAsString());
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, names));
    }

    @SuppressWarnings("unchecked")
    private static String selectedIds(ListView list) {
        ArrayList<JsonObject> items = (ArrayList<JsonObject>) list.getTag();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; items != null && checked != null && i < items.size(); i++) {
            if (checked.get(i)) {
                ids.append(ids.length() == 0 ? "" : ",").append(items.get(i).get("id").getAsString());
            }
        }
        return ids.toString();
    }

    private void apply() {
        String vehicleIds = selectedIds(binding.lvVehicle);
        if (vehicleIds.isEmpty()) {
            showMessage(R.string.please_select_vehicle);
            return;
        }
        AppConfig.Config.setFilterSaved(true);
        listener.onFilterApplied(selectedIds(binding.lvCompany), selectedIds(binding.lvBranch), vehicleIds);
        dismiss();
    }

    private void showMessage(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
