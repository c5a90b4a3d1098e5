/*
 * Binds the framed no-data message: bind finds the content child under a FrameLayout root and
 * binds it in turn through LayNoDataContentBinding, so one call checks both levels.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the lay_no_data_message layout: a report's own no-data message, which stays
 * hidden in the report body (the body shows its own message for an empty result).
 */
public final class LayNoDataMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding whose getRoot is the content view found under this root.
   */
  @NonNull
  public final LayNoDataContentBinding content;

  private LayNoDataMessageBinding(@NonNull FrameLayout rootView, @NonNull LayNoDataContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNoDataMessageBinding bind(@NonNull View rootView) {
    // A missing content view throws here, naming the id; a content view present but without
    // messageText throws from the nested bind instead.
    View content = rootView.findViewById(R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content)));
    }
    return new LayNoDataMessageBinding((FrameLayout) rootView, LayNoDataContentBinding.bind(content));
  }
}
