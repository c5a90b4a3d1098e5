/*
 * Inflates the playback settings layout and exposes its switches, groups, pickers and value labels
 * as typed fields, all found once in the constructor. inflate is the only entry point, as the
 * constructor is private and there is no bind method. findViewById returns null for an id absent
 * from the layout, and the constructor does not check its results.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the playback_settings layout: the ten layer switches and the stoppage, idle and
 * speed pickers with their values.
 */
public final class PlaybackSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Nested binding over the included toolbar, built from whatever view R.id.layoutToolbar resolves
   * to.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;
  /**
   * Section containers, typed as plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View groupIdle;
  @NonNull
  public final View groupLoadEvent;
  @NonNull
  public final View groupPlanRoute;
  @NonNull
  public final View groupSpeed;
  @NonNull
  public final View groupStoppage;
  /**
   * The switches are only exposed; this class neither reads nor sets their checked state.
   */
  @NonNull
  public final SwitchCompat swNoSpeed;
  @NonNull
  public final SwitchCompat swShowAlert;
  @NonNull
  public final SwitchCompat swShowDataPoints;
  @NonNull
  public final SwitchCompat swShowIdle;
  @NonNull
  public final SwitchCompat swShowInactive;
  @NonNull
  public final SwitchCompat swShowLoad;
  @NonNull
  public final SwitchCompat swShowPlanRoute;
  @NonNull
  public final SwitchCompat swShowRoute;
  @NonNull
  public final SwitchCompat swShowStoppage;
  @NonNull
  public final SwitchCompat swShowTollInfo;
  /**
   * Value labels for the idle, speed and stoppage pickers; this class sets no text on them.
   */
  @NonNull
  public final TextView tvIdleValue;
  @NonNull
  public final TextView tvSpeedValue;
  @NonNull
  public final TextView tvStoppageValue;
  @NonNull
  public final View viewSelectIdle;
  @NonNull
  public final View viewSpeed;
  @NonNull
  public final View viewStoppage;

  /**
   * Assigns every field from one findViewById call on the root; only the toolbar is wrapped,
   * through ToolbarBinding.bind, and the rest are stored as found.
   */
  private PlaybackSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.layoutToolbar = ToolbarBinding.bind(rootView.findViewById(R.id.layoutToolbar));
    this.groupIdle = rootView.findViewById(R.id.groupIdle);
    this.groupLoadEvent = rootView.findViewById(R.id.groupLoadEvent);
    this.groupPlanRoute = rootView.findViewById(R.id.groupPlanRoute);
    this.groupSpeed = rootView.findViewById(R.id.groupSpeed);
    this.groupStoppage = rootView.findViewById(R.id.groupStoppage);
    this.swNoSpeed = rootView.findViewById(R.id.swNoSpeed);
    this.swShowAlert = rootView.findViewById(R.id.swShowAlert);
    this.swShowDataPoints = rootView.findViewById(R.id.swShowDataPoints);
    this.swShowIdle = rootView.findViewById(R.id.swShowIdle);
    this.swShowInactive = rootView.findViewById(R.id.swShowInactive);
    this.swShowLoad = rootView.findViewById(R.id.swShowLoad);
    this.swShowPlanRoute = rootView.findViewById(R.id.swShowPlanRoute);
    this.swShowRoute = rootView.findViewById(R.id.swShowRoute);
    this.swShowStoppage = rootView.findViewById(R.id.swShowStoppage);
    this.swShowTollInfo = rootView.findViewById(R.id.swShowTollInfo);
    this.tvIdleValue = rootView.findViewById(R.id.tvIdleValue);
    this.tvSpeedValue = rootView.findViewById(R.id.tvSpeedValue);
    this.tvStoppageValue = rootView.findViewById(R.id.tvStoppageValue);
    this.viewSelectIdle = rootView.findViewById(R.id.viewSelectIdle);
    this.viewSpeed = rootView.findViewById(R.id.viewSpeed);
    this.viewStoppage = rootView.findViewById(R.id.viewStoppage);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToRoot false means the root's layout_ attributes are ignored at
   * inflation; the cast throws ClassCastException if the layout's root is not a LinearLayout.
   */
  @NonNull
  public static PlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return new PlaybackSettingsBinding((LinearLayout) inflater.inflate(R.layout.playback_settings, null, false));
  }
}
