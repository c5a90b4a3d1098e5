/*
 * Looks up the close button and the ten checkpoint texts once in the constructor and exposes them
 * as final fields; inflate is the only entry point and inflates with no parent. Arrival, departure
 * and halt each get three texts: estimated or permissible, actual, and difference. The tenth text
 * is the checkpoint name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handles to the lay_calme_bex_detail layout: the close button and one checkpoint's arrival, departure and halt. */
public final class CalmeBexDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View members such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final TextView tvCheckPoint;

  @NonNull
  public final TextView tvEstimatedArrival;

  @NonNull
  public final TextView tvActualArrival;

  /**
   * The arrival difference; departure and halt have their own difference fields below.
   */
  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvEstimatedDeparture;

  @NonNull
  public final TextView tvActualDeparture;

  @NonNull
  public final TextView tvDifferenceDeparture;

  @NonNull
  public final TextView tvPermissibleHalt;

  @NonNull
  public final TextView tvActualHalt;

  @NonNull
  public final TextView tvHaltDifference;

  private CalmeBexDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivClose = rootView.findViewById(R.id.ivClose);
    this.tvCheckPoint = rootView.findViewById(R.id.tvCheckPoint);
    this.tvEstimatedArrival = rootView.findViewById(R.id.tvEstimatedArrival);
    this.tvActualArrival = rootView.findViewById(R.id.tvActualArrival);
    this.tvDifference = rootView.findViewById(R.id.tvDifference);
    this.tvEstimatedDeparture = rootView.findViewById(R.id.tvEstimatedDeparture);
    this.tvActualDeparture = rootView.findViewById(R.id.tvActualDeparture);
    this.tvDifferenceDeparture = rootView.findViewById(R.id.tvDifferenceDeparture);
    this.tvPermissibleHalt = rootView.findViewById(R.id.tvPermissibleHalt);
    this.tvActualHalt = rootView.findViewById(R.id.tvActualHalt);
    this.tvHaltDifference = rootView.findViewById(R.id.tvHaltDifference);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalmeBexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
    return new CalmeBexDetailBinding((LinearLayout) inflater.inflate(R.layout.lay_calme_bex_detail, null, false));
  }
}
