/*
 * Adds a free text field for alert type ids above the common filter's Apply. The listener gets the
 * trimmed text first, then the company and branch ids. Vehicle ids are dropped, yet the base
 * dialog still refuses to apply unless a vehicle is chosen.
 */
package app.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;

/**
 * The alert rules' filter: the common filter's companies and branches, with the alert type ids
 * (comma separated, "0" for every type when empty) in a field above Apply.
 */
public final class AlertFilterDialog extends FilterDialog {

    public interface OnFilterApplyListener {
        void onFilterApply(String typeIds, String companyIds, String branchIds);
    }

    private final EditText typeIds;

    public AlertFilterDialog(FragmentActivity activity, OnFilterApplyListener listener) {
        // The field is passed down so the callback given to super can read it when Apply is
        // pressed.
        this(activity, listener, new EditText(activity));
    }

    private AlertFilterDialog(FragmentActivity activity, OnFilterApplyListener listener, EditText typeIds) {
        super(activity, (companyIds, branchIds, vehicleIds) -> {
            String types = typeIds.getText().toString().trim();
            listener.onFilterApply(types.isEmpty() ? "0" : types, companyIds, branchIds);
        });
        this.typeIds = typeIds;
        typeIds.setHint(R.string.alert_type);
        View apply = findViewById(R.id.btnApply);
        ViewGroup parent = (ViewGroup) apply.getParent();
        parent.addView(typeIds, parent.indexOfChild(apply));
    }

    /**
     * Lets callers prefill or clear the field.
     */
    public EditText getTypeIds() {
        return typeIds;
    }
}
