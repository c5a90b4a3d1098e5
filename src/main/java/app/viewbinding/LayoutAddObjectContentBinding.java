/*
 * Wraps the add/edit object form: bind casts the root to LinearLayout, and the constructor finds
 * the form layout and its three edit fields by id. Nothing checks these lookups, so an absent id
 * leaves its field null.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.reports.addobject.FormLayout;

/** The add/edit object form's fields (R.layout.layout_add_object_content): name, IMEI, document number. */
public final class LayoutAddObjectContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FormLayout layoutForm;
    @NonNull
    public final ReportDetailEditText etObjectName;
    @NonNull
    public final ReportDetailEditText etImeiNo;
    @NonNull
    public final ReportDetailEditText etDocumentNumber;

    /**
     * findViewById searches root and every level below it, so the fields need not be direct
     * children.
     */
    private LayoutAddObjectContentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        layoutForm = rootView.findViewById(R.id.layoutForm);
        etObjectName = rootView.findViewById(R.id.etObjectName);
        etImeiNo = rootView.findViewById(R.id.etImeiNo);
        etDocumentNumber = rootView.findViewById(R.id.etDocumentNumber);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddObjectContentBinding bind(@NonNull View root) {
        // Throws ClassCastException if root is not a LinearLayout.
        return new LayoutAddObjectContentBinding((LinearLayout) root);
    }
}
