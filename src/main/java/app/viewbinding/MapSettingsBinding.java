/*
 * Wraps the map settings screen: inflate builds map_settings with no parent, and the constructor
 * looks up the toolbar, the map type radios, three switches and the geofence views. The toolbar is
 * bound in turn through ToolbarBinding; every other field is a plain findViewById result with no
 * null check.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the map_settings layout: the map type radios, the label, today's path and
 * cluster switches, and the geofence group picker.
 */
public final class MapSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ToolbarBinding layToolbar;
  @NonNull
  public final RadioGroup rgMapType;
  @NonNull
  public final RadioButton rbNormal;
  @NonNull
  public final RadioButton rbSatellite;
  @NonNull
  public final RadioButton rbTerrain;
  @NonNull
  public final RadioButton rbHybrid;
  @NonNull
  public final SwitchCompat swShowLabel;
  @NonNull
  public final SwitchCompat swShowTodayPath;
  @NonNull
  public final SwitchCompat swCluster;
  @NonNull
  public final View groupGeofence;
  @NonNull
  public final View geofenceSelector;

  private MapSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The toolbar lookup runs first and feeds ToolbarBinding.bind, so that binding's own rules
    // decide what happens if R.id.layToolbar is absent.
    this.layToolbar = ToolbarBinding.bind(rootView.findViewById(R.id.layToolbar));
    this.rgMapType = rootView.findViewById(R.id.rgMapType);
    this.rbNormal = rootView.findViewById(R.id.rbNormal);
    this.rbSatellite = rootView.findViewById(R.id.rbSatellite);
    this.rbTerrain = rootView.findViewById(R.id.rbTerrain);
    this.rbHybrid = rootView.findViewById(R.id.rbHybrid);
    this.swShowLabel = rootView.findViewById(R.id.swShowLabel);
    this.swShowTodayPath = rootView.findViewById(R.id.swShowTodayPath);
    this.swCluster = rootView.findViewById(R.id.swCluster);
    // groupGeofence and geofenceSelector are typed as plain View, so only View methods are
    // available on them without a cast.
    this.groupGeofence = rootView.findViewById(R.id.groupGeofence);
    this.geofenceSelector = rootView.findViewById(R.id.geofenceSelector);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params and stays unattached; the
    // caller must place it somewhere itself.
    return new MapSettingsBinding((LinearLayout) inflater.inflate(R.layout.map_settings, null, false));
  }
}
