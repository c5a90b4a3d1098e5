/*
 * Binds one row layout with three TextViews: job name, vehicle number and status. inflate resolves
 * params against the optional parent and attaches only on request; the constructor looks up each
 * text view once under the row's LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the item_job_list layout: a job row of the live map (or a run under it): job, vehicle, status. */
public final class ItemJobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvJobName;
  @NonNull
  public final TextView tvVehicleNumber;
  @NonNull
  public final TextView tvStatus;

  private ItemJobListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The lookups are scoped to this row's root, so identical ids in other rows or layouts do not
    // clash.
    tvJobName = rootView.findViewById(R.id.tvJobName);
    tvVehicleNumber = rootView.findViewById(R.id.tvVehicleNumber);
    tvStatus = rootView.findViewById(R.id.tvStatus);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_list, parent, false);
    // attachToParent true needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The row layout's root must be a LinearLayout, or this cast throws.
    return new ItemJobListBinding((LinearLayout) root);
  }
}
