/*
 * Builds a filter dialog on the shared company and branch layout. Its radio tabs swap which list
 * the single RecyclerView shows: companies, branches, tyre types and, when withStatus is set, tyre
 * statuses. Apply checks that a company and a branch are chosen and saves them. It then parses the
 * single chosen type id, and the status id if there is one, and routes them through onApply, which
 * a subclass overrides to reach its own listener.
 */
package filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SelectionAdapter;
import app.model.FilterOption;
import app.viewbinding.CompanyBranchFilterBinding;

import com.bpntrack.bpntrackv2.R;

import dialog.BaseDialog;

import java.util.ArrayList;

import welratec.trakzee.extra.AppConfig;

/**
 * The tyre status report's filter: companies, their branches and one tyre type (all, tube or
 * tubeless) on tabs of one list; the newer report's form adds one tyre status. Apply needs a
 * company and a branch, and hands their ids and the chosen ids on.
 */
public class TireStatusFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener {

    /**
     * typeId is the chosen entry's index in the tire_types array, so choosing its third entry
     * gives 2.
     */
    public interface Listener {
        void applyFilter(String companyIds, String branchIds, int typeId);
    }

    private final Listener listener;
    private final CompanyBranchFilterBinding binding;
    private final SelectionAdapter typeAdapter;
    private final SelectionAdapter statusAdapter;
    private final RadioButton rbTireStatus;

    public TireStatusFilterDialog(FragmentActivity context, Listener listener) {
        this(context, listener, false);
    }

    /**
     * Package-private so that TireStatusNewFilterDialog can ask for the status tab; listener may
     * then be null, because that subclass overrides onApply.
     */
    TireStatusFilterDialog(FragmentActivity context, Listener listener, boolean withStatus) {
        super(context, false);
        this.listener = listener;
        binding = CompanyBranchFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        typeAdapter = options(context, R.array.tire_types);
        // The layout's rbStatus tab is relabelled to serve as the tyre type tab, and the last
        // branch of onCheckedChanged maps it to typeAdapter.
        binding.rbStatus.setText(R.string.tire_type);
        if (withStatus) {
            statusAdapter = options(context, R.array.tire_statuses);
            rbTireStatus = new RadioButton(context);
            // A generated id lets onCheckedChanged tell this added tab apart from the layout's own
            // tabs.
            rbTireStatus.setId(View.generateViewId());
            rbTireStatus.setText(R.string.tire_status);
            binding.radioGroup.addView(rbTireStatus);
        } else {
            statusAdapter = null;
            rbTireStatus = null;
        }
        binding.toolbarLayout.toolbar.setTitle(context.getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                apply();
            }
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> dismiss());
        binding.radioGroup.setOnCheckedChangeListener(this);
        refreshAdapters();
        // The company tab is checked only after the listener is attached, so that check goes
        // through onCheckedChanged and the list opens on companies.
        binding.rbCompany.setChecked(true);
    }

    /** A single-choice list of the array's names, whose ids are their places (0: all). */
    private static SelectionAdapter options(FragmentActivity context, int names) {
        SelectionAdapter adapter = new SelectionAdapter(context, 0);
        adapter.setSingleSelection(true);
        ArrayList<FilterOption> options = new ArrayList<>();
        String[] texts = context.getResources().getStringArray(names);
        for (int id = 0; id < texts.length; id++) {
            // Each option's id is its index in the array, and only id 0 gets true as its last
            // argument.
            options.add(new FilterOption(texts[id], id, 0, 0, null, id == 0));
        }
        adapter.setItems(options);
        return adapter;
    }

    /** Hands the chosen filter on; the newer report's dialog adds its status. */
    void onApply(String companyIds, String branchIds, int typeId, int statusId) {
        // statusId is dropped here, because the three-argument listener has no place for it.
        listener.applyFilter(companyIds, branchIds, typeId);
    }

    private void apply() {
        String companyIds = getCompanyAdapter().getSelectedIds();
        String branchIds = getBranchAdapter().getSelectedIds();
        // Companies are checked before branches, so when neither is chosen only the company
        // message shows.
        if (companyIds.isEmpty()) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if (branchIds.isEmpty()) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        } else {
            // Choices are saved only after both checks pass; nothing is saved while a message is
            // shown.
            setFirstLoad(false);
            saveCompany(companyIds);
            saveBranch(branchIds);
            // In a single-choice list getSelectedIds is one id as text, parsed here to an int;
            // without a status list, statusId is 0.
            onApply(companyIds, branchIds, Integer.parseInt(typeAdapter.getSelectedIds()),
                    statusAdapter == null ? 0 : Integer.parseInt(statusAdapter.getSelectedIds()));
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbCompany) {
            binding.recyclerView.setAdapter(getCompanyAdapter());
        } else if (checkedId == R.id.rbBranch) {
            binding.recyclerView.setAdapter(getBranchAdapter());
        } else if (rbTireStatus != null && checkedId == rbTireStatus.getId()) {
            binding.recyclerView.setAdapter(statusAdapter);
        } else {
            binding.recyclerView.setAdapter(typeAdapter);
        }
    }
}
