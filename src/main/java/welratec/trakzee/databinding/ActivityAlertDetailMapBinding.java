/*
 * Inflates the alert detail map layout and binds its two included panels through their own
 * bindings. inflate requires panelDetail and throws NullPointerException naming the missing id.
 * infoLayout is bound inside the constructor from findViewById.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_alert_detail_map layout: the toolbar, the map container (mapContainer)
 * and the detail panel and checkpoint info (infoLayout) under the map.
 */
public final class ActivityAlertDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayMapPanelDetailBinding panelDetail;

  @NonNull
  public final app.viewbinding.LayCheckpointInfoBinding infoLayout;

  private ActivityAlertDetailMapBinding(@NonNull LinearLayout rootView,
      @NonNull LayMapPanelDetailBinding panelDetail) {
    this.rootView = rootView;
    this.panelDetail = panelDetail;
    this.infoLayout = app.viewbinding.LayCheckpointInfoBinding.bind(rootView.findViewById(R.id.infoLayout));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller sets the root as content itself, and no parent
    // supplies layout parameters for the root.
    View rootView = inflater.inflate(R.layout.activity_alert_detail_map, null, false);
    int id = R.id.panelDetail;
    View panelDetail = ViewBindings.findChildViewById(rootView, id);
    if (panelDetail == null) {
      // getResourceName turns the numeric id into its resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ActivityAlertDetailMapBinding((LinearLayout) rootView, LayMapPanelDetailBinding.bind(panelDetail));
  }
}
