/*
 * Inflates the driver ratting map layout and keeps only its LinearLayout root, with no child views
 * exposed as fields.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_driver_ratting_map layout: a toolbar and the map container of the
 * driver event map.
 */
public final class ActivityDriverRattingMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDriverRattingMapBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverRattingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverRattingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the view to parent afterwards only when asked, so the binding's
    // root is always the layout's own LinearLayout; attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_driver_ratting_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityDriverRattingMapBinding((LinearLayout) root);
  }
}
