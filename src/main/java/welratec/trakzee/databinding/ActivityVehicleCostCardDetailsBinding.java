/*
 * Inflates the vehicle cost details layout without a parent and holds its three BaseBarChart
 * views, each found by id once in the constructor. The binding only holds the charts; giving them
 * data is left to the caller.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

import welratec.trakzee.widget.chart.BaseBarChart;

/**
 * Typed handle to the activity_vehicle_cost_card_details layout: a toolbar and the cost per
 * distance, day and hour bar charts.
 */
public final class ActivityVehicleCostCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseBarChart barChartDistanceDetail;

  @NonNull
  public final BaseBarChart barChartPerDayDetail;

  @NonNull
  public final BaseBarChart barChartPerHoursDetail;

  /**
   * The lookups search only under this LinearLayout root, once, when the binding is built.
   */
  private ActivityVehicleCostCardDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.barChartDistanceDetail = rootView.findViewById(R.id.barChartDistanceDetail);
    this.barChartPerDayDetail = rootView.findViewById(R.id.barChartPerDayDetail);
    this.barChartPerHoursDetail = rootView.findViewById(R.id.barChartPerHoursDetail);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleCostCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast requires the layout's root to be a LinearLayout.
    View root = inflater.inflate(R.layout.activity_vehicle_cost_card_details, null, false);
    return new ActivityVehicleCostCardDetailsBinding((LinearLayout) root);
  }
}
