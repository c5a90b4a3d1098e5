/*
 * Holds the top panel's five views, each found once by id under a root view that the caller has
 * already inflated.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bpntrack.bpntrackv2.R;

/** Typed handles to the lay_elock_map_top layout: the e-lock map's place, battery, time and lock icon. */
public final class LayElockMapTopBinding {
  public final TextView tvLocation;
  public final TextView tvBatteryLabel;
  public final TextView tvBattery;
  public final TextView tvDateTime;
  public final ImageView ivStoppage;

  /**
   * findViewById searches root and its descendants; an id it does not find leaves that field null,
   * and nothing here checks.
   */
  public LayElockMapTopBinding(View root) {
    tvLocation = root.findViewById(R.id.tvLocation);
    tvBatteryLabel = root.findViewById(R.id.tvBatteryLabel);
    tvBattery = root.findViewById(R.id.tvBattery);
    tvDateTime = root.findViewById(R.id.tvDateTime);
    ivStoppage = root.findViewById(R.id.ivStoppage);
  }
}
