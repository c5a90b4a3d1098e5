/*
 * Binds a default_item_row view whose root is itself the only named view. bind needs no child
 * lookups and simply casts the root, and inflate creates the row and passes it to bind.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the default_item_row layout: one row of a single-choice list, its name beside a
 * mark that shows whether it is the chosen row. The root is the row itself.
 */
public final class DefaultItemRowBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView tvName;

  private DefaultItemRowBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultItemRowBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // rootView and tvName end up as one instance, so changes through either field reach the same
    // row. A root that is not a CheckedTextView throws ClassCastException.
    CheckedTextView tvName = (CheckedTextView) rootView;
    return new DefaultItemRowBinding(tvName, tvName);
  }
}
