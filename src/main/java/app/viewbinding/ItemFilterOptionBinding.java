/*
 * Wraps a filter option row whose whole layout is one check box, so the root and cbOption are the
 * same object. inflate creates the view and hands it to bind, which only casts the root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the item_filter_option layout: one tickable row of a filter list. The root is
 * the check box itself.
 */
public final class ItemFilterOptionBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cbOption;

  private ItemFilterOptionBinding(@NonNull CheckBox rootView, @NonNull CheckBox cbOption) {
    this.rootView = rootView;
    this.cbOption = cbOption;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterOptionBinding bind(@NonNull View rootView) {
    // Casting null to CheckBox would succeed and produce a binding with null fields, so a null
    // root is rejected here first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a CheckBox fails with a ClassCastException. There are no child views to
    // look up, because the root is the option itself.
    CheckBox cbOption = (CheckBox) rootView;
    return new ItemFilterOptionBinding(cbOption, cbOption);
  }
}
