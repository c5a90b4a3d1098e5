/*
 * Binds the tooltip widget edit layout: a RecyclerView of widgets and an arrange button under a
 * LinearLayout root. inflate resolves params against the optional parent and attaches only on
 * request; the constructor casts the root and looks up both children once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the fragment_tooltip_widget_edit layout: the tooltip's widgets and the Arrange button. */
public final class FragmentTooltipWidgetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView rvWidgets;
  @NonNull
  public final Button btnArrange;

  private FragmentTooltipWidgetEditBinding(@NonNull View root) {
    // The cast happens here, so a root of another type fails when the binding is built rather than
    // on first use.
    this.rootView = (LinearLayout) root;
    // Both lookups search the root's subtree, so they find the first view with each id.
    this.rvWidgets = root.findViewById(R.id.rvWidgets);
    this.btnArrange = root.findViewById(R.id.btnArrange);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTooltipWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tooltip_widget_edit, parent, false);
    // attachToParent true needs a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The raw View goes straight to the constructor, which does the cast.
    return new FragmentTooltipWidgetEditBinding(root);
  }
}
