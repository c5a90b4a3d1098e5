/*
 * Adds a numeric distance field above the common filter's Apply. When Apply is pressed, the
 * listener gets the company, branch and vehicle ids with the trimmed distance parsed as an int.
 */
package app.filter;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;

/**
 * The fuel trip cost report's filter: the common filter with a distance field above Apply; an
 * empty field sends distance 0.
 */
public final class DrareRioPresenter extends FilterDialog {

    public interface FuelTripTableListener {
        void applyFilterWithValue(String companyIds, String branchIds, String vehicleIds, int distance);
    }

    public DrareRioPresenter(FragmentActivity activity, FuelTripTableListener listener) {
        // The field is passed down so the callback given to super can read it, and no field keeps
        // it afterwards.
        this(activity, listener, new EditText(activity));
    }

    private DrareRioPresenter(FragmentActivity activity, FuelTripTableListener listener, EditText distance) {
        super(activity, (companyIds, branchIds, vehicleIds) -> {
            String value = distance.getText().toString().trim();
            // For example, "  120 " trims to "120" and sends 120, while a blank field sends 0.
            listener.applyFilterWithValue(companyIds, branchIds, vehicleIds, value.isEmpty() ? 0 : Integer.parseInt(value));
        });
        distance.setHint(R.string.distance);
        distance.setInputType(InputType.TYPE_CLASS_NUMBER);
        View apply = findViewById(R.id.btnApply);
        ViewGroup parent = (ViewGroup) apply.getParent();
        parent.addView(distance, parent.indexOfChild(apply));
    }
}
