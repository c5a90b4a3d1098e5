/*
 * Binds a one-view layout whose root is itself a TextView, so the root and tvStatus are the same
 * object and no child lookup is needed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the item_status_chip layout: one status chip of the live map. The root is the text. */
public final class ItemStatusChipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;
  @NonNull
  public final TextView tvStatus;

  private ItemStatusChipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    // tvStatus is an alias for the root: changing the text or style through either field changes
    // the same view, and no lookup here can come back empty.
    this.tvStatus = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_status_chip, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout must consist of a single TextView, or this cast throws.
    return new ItemStatusChipBinding((TextView) root);
  }
}
