/*
 * Inflates the activity_reminder layout, whose root is a single FragmentContainerView, and returns
 * it from getRoot.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_reminder layout: the container of the reminder editor's form.
 */
public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityReminderBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds the root to the screen itself,
    // usually through setContentView.
    View root = inflater.inflate(R.layout.activity_reminder, null, false);
    // The cast needs the layout's root to be a FragmentContainerView, or it throws
    // ClassCastException.
    return new ActivityReminderBinding((FragmentContainerView) root);
  }
}
