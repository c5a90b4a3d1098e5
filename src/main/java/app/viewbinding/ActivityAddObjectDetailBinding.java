/*
 * Inflates the add-object detail layout and binds its parts in the constructor: the included form
 * is wrapped in its own LayoutAddObjectContentBinding, and the edit and save buttons are looked up
 * by id. Only a no-parent inflate exists, so the root comes back unattached and the caller has to
 * add it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.detail.widget.CustomButton;

/** The add/edit object screen (R.layout.activity_add_object_detail): its form, edit and save. */
public final class ActivityAddObjectDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LayoutAddObjectContentBinding layoutContent;
    @NonNull
    public final CustomButton btnEdit;
    @NonNull
    public final CustomButton btnSave;

    private ActivityAddObjectDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The layoutContent view goes to the nested binding's bind, which supplies the form's own
        // fields; the id must be present in this layout.
        layoutContent = LayoutAddObjectContentBinding.bind(rootView.findViewById(R.id.layoutContent));
        btnEdit = rootView.findViewById(R.id.btnEdit);
        btnSave = rootView.findViewById(R.id.btnSave);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddObjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_add_object_detail, null, false);
        return new ActivityAddObjectDetailBinding((LinearLayout) root);
    }
}
