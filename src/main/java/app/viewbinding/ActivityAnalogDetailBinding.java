/*
 * Inflates the analog detail layout, checks that its toolbar, analog port card and content views
 * exist, and wraps each one in its own nested binding. The root, toolbar and content are then
 * passed up to ReportDetailBinding. The content is bound as a FuelSummaryBinding, so the layout's
 * content view must fit that binding.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_analog_detail layout: a detail report with the analog port card
 * between the toolbar and the report body.
 */
public final class ActivityAnalogDetailBinding extends ReportDetailBinding {
  @NonNull
  public final LayAnalogPortBinding analogPort;

  private ActivityAnalogDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull LayAnalogPortBinding analogPort, @NonNull FuelSummaryBinding content) {
    super(rootView, toolbar, content);
    this.analogPort = analogPort;
  }

  @NonNull
  public static ActivityAnalogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_analog_detail, null, false);
    int id;
    // The labelled block returns on success. Any break leaves id holding the first missing id,
    // checked in the order toolbar, analogPort, content.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.analogPort;
      View analogPort = ViewBindings.findChildViewById(rootView, id);
      if (analogPort == null) {
        break missingId;
      }
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      return new ActivityAnalogDetailBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar),
          LayAnalogPortBinding.bind(analogPort), FuelSummaryBinding.bind(content));
    }
    // The message carries the missing view's resource name, so a layout without analogPort fails
    // right at inflate and names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
