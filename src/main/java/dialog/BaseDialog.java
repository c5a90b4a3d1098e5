package dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.bpntrack.bpntrackv2.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A full-screen filter or picker dialog. closeOnTouchOutside says whether a tap outside closes it
 * (no by default); filterMode is the mode the dialog was opened in (0 by default).
 */
public class BaseDialog extends AppCompatDialog {
    private final int filterMode;

    public BaseDialog(Context context, boolean closeOnTouchOutside, int filterMode) {
        super(context, R.style.FullScreenDialog);
        this.filterMode = filterMode;
        setCanceledOnTouchOutside(closeOnTouchOutside);
    }

    public BaseDialog(Context context, boolean closeOnTouchOutside) {
        this(context, closeOnTouchOutside, 0);
    }

    /** The form with defaults: bit 1 of mask leaves closeOnTouchOutside, bit 2 filterMode, at its default. */
    public BaseDialog(Context context, boolean closeOnTouchOutside, int filterMode, int mask,
                      DefaultConstructorMarker marker) {
        this(context, (mask & 2) == 0 && closeOnTouchOutside, (mask & 4) != 0 ? 0 : filterMode);
    }
}
