/*
 * Wraps one inflated activity_device_activation view tree in fixed, typed fields so callers avoid
 * repeated lookups. inflate builds the tree with no parent, and the constructor then finds each
 * child once by id and keeps it for the binding's lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;

/** The device activation form (R.layout.activity_device_activation): SMS picture, APN and its login, activate. */
public final class ActivityDeviceActivationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivSms;
    @NonNull
    public final ReportDetailEditText etApn;
    @NonNull
    public final ReportDetailEditText etApnUsername;
    @NonNull
    public final ReportDetailEditText etApnPassword;
    @NonNull
    public final Button btnActivate;

    /**
     * Every lookup runs once here. The fields are final, so a view swapped into the tree later is
     * not reflected in this binding.
     */
    private ActivityDeviceActivationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivSms = rootView.findViewById(R.id.ivSms);
        etApn = rootView.findViewById(R.id.etApn);
        etApnUsername = rootView.findViewById(R.id.etApnUsername);
        etApnPassword = rootView.findViewById(R.id.etApnPassword);
        btnActivate = rootView.findViewById(R.id.btnActivate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against until the
        // caller attaches the root somewhere.
        View root = inflater.inflate(R.layout.activity_device_activation, null, false);
        // The layout's root must be a LinearLayout; any other root type throws ClassCastException
        // at this cast.
        return new ActivityDeviceActivationBinding((LinearLayout) root);
    }
}
