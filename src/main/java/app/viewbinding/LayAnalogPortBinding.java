/*
 * Inflates or binds one analog port card and exposes its image, port number text and current value
 * text. bind requires all three views under the root and throws with the resource name of the
 * first absent one. It checks the image before the two texts. inflate always passes its new root
 * through bind.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the lay_analog_port layout: the analog port card, its icon, port and current value.
 */
public final class LayAnalogPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image in the card; what it shows is set by the caller.
   */
  @NonNull
  public final ImageView ivAnalogImage;

  @NonNull
  public final TextView tvAiPortNo;

  @NonNull
  public final TextView tvCurrentValue;

  /**
   * Stores views that bind has already verified; nothing is searched here.
   */
  private LayAnalogPortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnalogImage, @NonNull TextView tvAiPortNo, @NonNull TextView tvCurrentValue) {
    this.rootView = rootView;
    this.ivAnalogImage = ivAnalogImage;
    this.tvAiPortNo = tvAiPortNo;
    this.tvCurrentValue = tvCurrentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAnalogPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters. The root is added below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_analog_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAnalogPortBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAnalogImage;
      ImageView ivAnalogImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalogImage == null) {
        break missingId;
      }

      // Reached only when ivAnalogImage exists, so a missing image is always the one reported.
      id = R.id.tvAiPortNo;
      TextView tvAiPortNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPortNo == null) {
        break missingId;
      }

      id = R.id.tvCurrentValue;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new LayAnalogPortBinding((LinearLayout) rootView, ivAnalogImage, tvAiPortNo, tvCurrentValue);
    }
    // For example, if only tvCurrentValue is absent, id is R.id.tvCurrentValue here and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
