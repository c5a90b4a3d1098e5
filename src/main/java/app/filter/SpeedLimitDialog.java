/*
 * Adds a numeric speed limit field above the common filter's Apply and reads it when Apply is
 * pressed. Blank or filled text becomes a limit id and a value, which the listener gets along with
 * the company, branch and vehicle ids.
 */
package app.filter;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The overspeed report's filter: the common filter with a speed limit field above Apply. An empty
 * field sends limit id "0" (each vehicle's own limit) with value "0"; a value sends limit id "1"
 * with that value.
 */
public final class SpeedLimitDialog extends FilterDialog {

    public interface Listener {
        void applySpeedFilter(String companyIds, String branchIds, String vehicleIds, String speedLimitId, String speedLimitValue);
    }

    private final EditText speedLimit;

    /** The form the report calls; the mask's bit 2 leaves filterMode at 0, as FilterDialog's. */
    public SpeedLimitDialog(FragmentActivity activity, Listener listener, int filterMode, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 with filterMode 3 gives 0, while mask 0 keeps 3. The field is made
        // here so the callback given to super can capture it.
        this(activity, listener, (mask & 4) != 0 ? 0 : filterMode, new EditText(activity));
    }

    private SpeedLimitDialog(FragmentActivity activity, Listener listener, int filterMode, EditText speedLimit) {
        super(activity, (companyIds, branchIds, vehicleIds) -> {
            String value = speedLimit.getText().toString().trim();
            // For example, " 80 " sends id "1" with "80", while a blank field sends "0" and "0".
            listener.applySpeedFilter(companyIds, branchIds, vehicleIds, value.isEmpty() ? "0" : "1", value.isEmpty() ? "0" : value);
        }, filterMode);
        this.speedLimit = speedLimit;
        speedLimit.setHint(R.string.speed_limit);
        speedLimit.setInputType(InputType.TYPE_CLASS_NUMBER);
        View apply = findViewById(R.id.btnApply);
        ViewGroup parent = (ViewGroup) apply.getParent();
        parent.addView(speedLimit, parent.indexOfChild(apply));
    }

    /**
     * Lets callers prefill or clear the field.
     */
    public EditText getSpeedLimit() {
        return speedLimit;
    }
}
