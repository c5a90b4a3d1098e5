/*
 * Binds the no-data message layout, whose root is itself the TextView, so getRoot and noDataView
 * return the same object. inflate builds it, while bind only casts.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the lay_no_data layout, which lists include under their own id to say that a
 * search kept no rows. The root is the message itself.
 */
public final class LayNoDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noDataView;

  private LayNoDataBinding(@NonNull TextView rootView, @NonNull TextView noDataView) {
    this.rootView = rootView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with parent for its layout params but never attaches here; the attach, when asked
    // for, is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayNoDataBinding bind(@NonNull View rootView) {
    // Throws with the message rootView on null, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView noDataView = (TextView) rootView;
    return new LayNoDataBinding(noDataView, noDataView);
  }
}
