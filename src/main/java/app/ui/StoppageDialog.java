/*
 * Lets the user pick one stoppage threshold from a resource string array. The adapter reports a
 * tap through onSelected, which saves the index, passes it to the StoppageListener and closes the
 * dialog. selected keeps the current index: back reports it again unchanged, while the navigation
 * button closes without reporting. The constructor's index is only stored, and the adapter marks
 * it as selected only after setSelected is called.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;

import app.jobdetail.StoppageAdapter;
import app.viewbinding.StoppageDialogBinding;

public final class StoppageDialog extends AppCompatDialog implements StoppageAdapter.SelectionListener {
    private StoppageAdapter adapter;
    private final StoppageDialogBinding binding;
    private int selected;
    private StoppageListener listener;

    public StoppageDialog(Context context, int theme, int selected) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");
        this.selected = selected;
        StoppageDialogBinding inflate = StoppageDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;

        this.setContentView(this.binding.getRoot());
        this.setCancelable(false);
        // The title is the stoppage label followed by " >=".
        this.binding.toolbarLayout.toolbar.setTitle((CharSequence) (context.getString(R.string.stoppage) + " >="));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The dialog passes itself as the adapter's selection listener, so taps come back through
        // onSelected.
        StoppageAdapter stoppageAdapter = new StoppageAdapter(context, context.getResources().getStringArray(R.array.stoppage), this);
        this.adapter = stoppageAdapter;
        this.binding.recyclerView.setAdapter(this.adapter);

        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener((view) -> {
            StoppageDialog.handleNavigate(this, view);
        });
    }

    /**
     * notifyDataSetChanged redraws every row, so both the old and the new selected rows update.
     */
    public final void setSelected(int selected) {
        this.selected = selected;
        this.adapter.setSelectedPosition(this.selected);
        this.adapter.notifyDataSetChanged();
    }

    private static final void handleNavigate(StoppageDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    public final void setListener(StoppageListener stoppageIntegration) {
        Intrinsics.checkNotNullParameter(stoppageIntegration, "stoppageIntegration");
        this.listener = stoppageIntegration;
    }

    /**
     * Stores the tapped index before notifying, so a later back reports the same index.
     */
    @Override
    public void onSelected(int position) {
        this.selected = position;
        if (this.listener != null) {
            StoppageListener stoppageListener = this.listener;
            if (stoppageListener != null) {
                stoppageListener.onStoppageSelected(this.selected);
            }
        }

        this.dismiss();
    }

    /**
     * With no tap, back reports the index given at construction or by setSelected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.listener != null) {
            StoppageListener stoppageListener = this.listener;
            if (stoppageListener != null) {
                stoppageListener.onStoppageSelected(this.selected);
            }
        }

        this.dismiss();
    }

    public static interface StoppageListener {
        void onStoppageSelected(int position);
    }
}
