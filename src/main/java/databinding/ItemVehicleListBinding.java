/*
 * Binds one vehicle row with three TextViews: vehicle number, status and location. inflate
 * resolves params against the optional parent and attaches only on request; the constructor finds
 * each text view once under the LinearLayout root.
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

/** Typed handle to the item_vehicle_list layout: a vehicle row of the live map: number, status, location. */
public final class ItemVehicleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvVehicleNumber;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final TextView tvLocation;

  private ItemVehicleListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // tvVehicleNumber and tvStatus use the same ids as the job row, which causes no clash because
    // each lookup searches only this row's own root.
    tvVehicleNumber = rootView.findViewById(R.id.tvVehicleNumber);
    tvStatus = rootView.findViewById(R.id.tvStatus);
    tvLocation = rootView.findViewById(R.id.tvLocation);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vehicle_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The row layout's root must be a LinearLayout, or this cast throws.
    return new ItemVehicleListBinding((LinearLayout) root);
  }
}
