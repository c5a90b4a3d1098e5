/*
 * Binds a one-view row whose root is a CheckedTextView, used as both root and tvName. inflate
 * inflates the row into an optional parent and passes the view to bind, which rejects null and
 * casts it.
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
 * Typed handle to the check_item_row layout: one row of a multiple-choice list, its name beside a
 * box that shows whether it is checked. The root is the row itself.
 */
public final class CheckItemRowBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView tvName;

  private CheckItemRowBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens on the next line, and only when
    // asked.
    View root = inflater.inflate(R.layout.check_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemRowBinding bind(@NonNull View rootView) {
    // Enforces the annotation at runtime: a null view fails here, before the cast, with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    CheckedTextView tvName = (CheckedTextView) rootView;
    return new CheckItemRowBinding(tvName, tvName);
  }
}
