/*
 * Binds the add-object home layout by its FrameLayout root alone, with no child fields; callers
 * reach the layout only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** The add-object home (R.layout.fragment_add_object_home): the container of its steps. */
public final class FragmentAddObjectHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentAddObjectHomeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddObjectHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent generate layout params
        // from the root's layout_ attributes, while the attach decision is made separately below.
        View root = inflater.inflate(R.layout.fragment_add_object_home, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent. The root is added with the params
            // already generated during inflation.
            parent.addView(root);
        }
        return new FragmentAddObjectHomeBinding((FrameLayout) root);
    }
}
