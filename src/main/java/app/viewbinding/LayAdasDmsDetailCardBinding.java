/*
 * Inflates or binds one ADAS/DMS event card and exposes its name, event time and event type texts.
 * inflate always delegates to bind, which requires all three views under the root. bind throws
 * with the resource name of the first absent view. The private constructor only stores what bind
 * found.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the lay_adas_dms_detail_card layout: one ADAS/DMS event.
 */
public final class LayAdasDmsDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventType;

  /**
   * Stores the verified views; rootView is the same view that bind searched.
   */
  private LayAdasDmsDetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvEventTime, @NonNull TextView tvEventType) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvEventTime = tvEventTime;
    this.tvEventType = tvEventType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAdasDmsDetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout parameters. The root is added
    // explicitly below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_adas_dms_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAdasDmsDetailCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Checked only after tvName was found, so a card missing both texts reports tvName.
      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new LayAdasDmsDetailCardBinding((LinearLayout) rootView, tvName, tvEventTime, tvEventType);
    }
    // For example, with tvName and tvEventTime present but tvEventType absent, id is
    // R.id.tvEventType and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
