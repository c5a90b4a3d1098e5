/*
 * Shows a small dialog of menu options and reports the chosen option to a callback passed in the
 * constructor. The view binding exists only between onCreateView and onDestroyView. Each of the
 * four option views, when clicked, calls the callback with an OptionMenuItem holding its option
 * number and then closes the dialog. When the dialog is rebuilt through the no-argument
 * constructor, the callback is null and onCreate dismisses the dialog.
 */
package optionmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bpntrack.bpntrackv2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import welratec.trakzee.models.OptionMenuItem;

import viewbinding.OptionMenuBinding;

public final class OptionMenuFragment extends AppCompatDialogFragment {
    /**
     * Holds the caller's handler. It is null only when the fragment is created through the
     * no-argument constructor.
     */
    private Function1<? super OptionMenuItem, Unit> onItemClick;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds a value only while the view
     * exists.
     */
    private OptionMenuBinding binding;

    private OptionMenuBinding requireBinding() {
        // Returns the current binding. Every caller in this class uses it between onCreateView and
        // onDestroyView, when the binding is set.
        OptionMenuBinding b = binding;
        return b;
    }
    public OptionMenuFragment(Function1<? super OptionMenuItem, Unit> onItemClick)
    {
        super();
        this.onItemClick = onItemClick;
    }

    /** The form the system restores the dialog with; the callback is gone then, so it closes. */
    public OptionMenuFragment() {
        this(null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (onItemClick == null) {
            dismiss();
        }
        setStyle(2, R.style.Theme_MaterialComponents_DayNight_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated with attachToParent false, because the fragment returns the root from
        // onCreateView instead of attaching it.
        binding = OptionMenuBinding.inflate(inflater, group, false);
        ConstraintLayout root = requireBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bund) {
        super.onViewCreated(view, bund);
        final OptionMenuFragment fragment = this;
        // Listeners are attached only once the view exists. Each one passes this fragment to a
        // static handler.
        requireBinding().option1View.setOnClickListener(v -> onOption1Click(fragment, v));
        requireBinding().option8View.setOnClickListener(v -> onOption8Click(fragment, v));
        requireBinding().option19View.setOnClickListener(v -> onOption19Click(fragment, v));
        requireBinding().option20View.setOnClickListener(v -> onOption20Click(fragment, v));
    }

    private static final void onOption1Click(OptionMenuFragment fragment, View view) {
        // The callback runs before dismiss, so the caller receives the choice first. The four
        // handlers differ only in the option number they report, which here is 1.
        fragment.onItemClick.invoke(new OptionMenuItem(1, null, null, 6, null));
        fragment.dismiss();
    }

    private static final void onOption8Click(OptionMenuFragment fragment, View view) {
        fragment.onItemClick.invoke(new OptionMenuItem(8, null, null, 6, null));
        fragment.dismiss();
    }

    private static final void onOption19Click(OptionMenuFragment fragment, View view) {
        fragment.onItemClick.invoke(new OptionMenuItem(19, null, null, 6, null));
        fragment.dismiss();
    }

    private static final void onOption20Click(OptionMenuFragment fragment, View view) {
        fragment.onItemClick.invoke(new OptionMenuItem(20, null, null, 6, null));
        fragment.dismiss();
    }
}
