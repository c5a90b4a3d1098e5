/*
 * Inflates the loading/unloading detail map layout and keeps the event panel's icon and three
 * texts, each found by id once in the constructor. The toolbar and map container have no fields
 * here; only getRoot leads to them.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_loading_unloading_detail_map layout: the toolbar, the map container
 * (mapContainer) and the panel of the event shown: its icon, name, start and place.
 */
public final class ActivityLoadingUnloadingDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivEventIcon;
  @NonNull
  public final TextView tvEvent;
  @NonNull
  public final TextView tvEventStart;
  @NonNull
  public final TextView tvLocation;

  private ActivityLoadingUnloadingDetailMapBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivEventIcon = rootView.findViewById(R.id.ivEventIcon);
    this.tvEvent = rootView.findViewById(R.id.tvEvent);
    this.tvEventStart = rootView.findViewById(R.id.tvEventStart);
    this.tvLocation = rootView.findViewById(R.id.tvLocation);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingUnloadingDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent; the cast needs the layout's root to stay a LinearLayout.
    View rootView = inflater.inflate(R.layout.activity_loading_unloading_detail_map, null, false);
    return new ActivityLoadingUnloadingDetailMapBinding((LinearLayout) rootView);
  }
}
