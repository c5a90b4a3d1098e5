/*
 * Holds only the root FrameLayout of activity_find_near_by; no child views are looked up, so
 * getRoot is the only handle it offers.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the activity_find_near_by layout: the container of the nearby places fragment. */
public final class ActivityFindNearByBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityFindNearByBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindNearByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and cast to FrameLayout, which the layout's root must be, or
    // ClassCastException is thrown.
    return new ActivityFindNearByBinding((FrameLayout) inflater.inflate(R.layout.activity_find_near_by, null, false));
  }
}
