/*
 * Reuses a StoppageDialog as an idle-threshold picker: it builds one, retitles its toolbar to the
 * idle text followed by " >=", and passes the listener, the selection and show() through to it.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import com.bpntrack.bpntrackv2.R;

/**
 * Picks an idle threshold: the stoppage picker over the same minute rows, under the idle title,
 * reporting the row chosen to its IdleListener.
 */
public final class IdleDialog {
    private final StoppageDialog picker;

    public IdleDialog(Context context, int theme, int selected) {
        picker = new StoppageDialog(context, theme, selected);
        picker.<Toolbar>findViewById(R.id.toolbarLayout).setTitle(context.getString(R.string.idle) + " >=");
    }

    public void setListener(IdleListener listener) {
        // A method reference passes each pick straight to onIdleSelected.
        picker.setListener(listener::onIdleSelected);
    }

    public void setSelected(int selected) {
        picker.setSelected(selected);
    }

    public void show() {
        picker.show();
    }

    public interface IdleListener {
        void onIdleSelected(int row);
    }
}
