/*
 * Shows one list whose adapter the radio group swaps between the base dialog's company and branch
 * adapters and a local score adapter, so all three keep their selections while the tabs change.
 * Apply is a toolbar menu item rather than a button. When it succeeds, the company and branch
 * choices are saved through the base dialog before the listener runs.
 */
package app.filter;

import android.view.LayoutInflater;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SelectionAdapter;
import app.model.FilterOption;
import app.viewbinding.CompanyBranchFilterBinding;

import com.bpntrack.bpntrackv2.R;

import dialog.BaseDialog;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.extra.AppConfig;

/**
 * The RAG score report's filter: companies, their branches and the scores (red, amber, green) on
 * three tabs of one list. Apply needs a company, a branch and a score, and hands their ids on.
 */
public final class RagScoreFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener {

    public interface FilterListener {
        void applyFilter(String companyIds, String branchIds, String ragScoreIds);
    }

    private final FilterListener listener;
    private final CompanyBranchFilterBinding binding;
    private final SelectionAdapter scoreAdapter;

    public RagScoreFilterDialog(FragmentActivity context, FilterListener listener) {
        super(context, false);
        this.listener = listener;
        binding = CompanyBranchFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Holds the four fixed score entries, and unlike the other two adapters it is never
        // refilled.
        scoreAdapter = new SelectionAdapter(context, 0);
        ArrayList<FilterOption> scores = new ArrayList<>();
        scores.add(new FilterOption("All", 0, 0, 0, null, true));
        scores.add(new FilterOption(context.getString(R.string.red), 1, 0, 0, null, true));
        scores.add(new FilterOption(context.getString(R.string.amber), 2, 0, 0, null, true));
        scores.add(new FilterOption(context.getString(R.string.green), 3, 0, 0, null, true));
        scoreAdapter.setItems(scores);
        binding.rbStatus.setText(R.string.RAG_SCORE);
        binding.toolbarLayout.toolbar.setTitle(context.getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                apply();
            }
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> dismiss());
        // The listener is registered before rbCompany is checked, so that check fires
        // onCheckedChanged and the list opens on companies.
        binding.radioGroup.setOnCheckedChangeListener(this);
        // Asks the base dialog to load its lists while the dialog is being built, before it is
        // shown.
        refreshAdapters();
        binding.rbCompany.setChecked(true);
        // Runs when the base dialog reports its data loaded and retitles the tabs with counts, for
        // example the company title followed by " ( 2 )" when two companies are selected.
        // Unit.INSTANCE is the Kotlin callback's return value.
        setOnLoadedCallback(() -> {
            binding.rbCompany.setText(context.getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
            binding.rbBranch.setText(context.getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
            return Unit.INSTANCE;
        });
    }

    private void apply() {
        String companyIds = getCompanyAdapter().getSelectedIds();
        String branchIds = getBranchAdapter().getSelectedIds();
        String scoreIds = scoreAdapter.getSelectedIds();
        // The checks run in this order and only the first gap is reported, so with nothing chosen
        // the user sees the company message.
        if (companyIds.isEmpty()) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if (branchIds.isEmpty()) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        } else if (scoreIds.isEmpty()) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_rag_score));
        } else {
            // The first-load flag is cleared and the selections are saved only after all three
            // checks pass.
            setFirstLoad(false);
            saveCompany(companyIds);
            saveBranch(branchIds);
            listener.applyFilter(companyIds, branchIds, scoreIds);
            // The dialog is dismissed after the listener returns.
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbCompany) {
            binding.recyclerView.setAdapter(getCompanyAdapter());
        } else if (checkedId == R.id.rbBranch) {
            binding.recyclerView.setAdapter(getBranchAdapter());
        } else {
            binding.recyclerView.setAdapter(scoreAdapter);
        }
    }
}
