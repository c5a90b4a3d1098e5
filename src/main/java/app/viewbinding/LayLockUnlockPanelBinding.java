/*
 * Holds the lock/unlock panel's four views, found once by id under an inflated root; screens write
 * to the fields directly.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bpntrack.bpntrackv2.R;

/** Typed handles to the lay_lock_unlock_panel layout: the lock/unlock map's place, duration and icon. */
public final class LayLockUnlockPanelBinding {
  public final TextView tvLocation;
  public final TextView tvDuration;
  public final TextView tvDurationLabel;
  public final ImageView ivStatusIcon;

  /**
   * An id absent from root's tree leaves its field null, since no lookup here is checked.
   */
  public LayLockUnlockPanelBinding(View root) {
    tvLocation = root.findViewById(R.id.tvLocation);
    tvDuration = root.findViewById(R.id.tvDuration);
    tvDurationLabel = root.findViewById(R.id.tvDurationLabel);
    ivStatusIcon = root.findViewById(R.id.ivStatusIcon);
  }
}
