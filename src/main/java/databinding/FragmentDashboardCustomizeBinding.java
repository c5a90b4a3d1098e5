/*
 * Binds the dashboard customize layout by its FrameLayout root only, with no child fields. inflate
 * resolves layout params against the given parent, attaches the root only when asked, and the
 * binding simply hands that root back through getRoot.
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

/** Typed handle to the fragment_dashboard_customize layout (the dashboard's customize screen, not in the tree). */
public final class FragmentDashboardCustomizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDashboardCustomizeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardCustomizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here even when a parent is given, so the root is added at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_dashboard_customize, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The layout's root must be a FrameLayout, or this cast throws.
    return new FragmentDashboardCustomizeBinding((FrameLayout) root);
  }
}
