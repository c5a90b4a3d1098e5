/*
 * Binds the battery-usage tooltip layout through a static bind that looks up all twelve child
 * views and passes them, with the LinearLayout root, to a private constructor that only stores
 * them. inflate inflates with no parent and routes through bind, so a view inflated elsewhere can
 * be bound the same way by calling bind directly. The fields are fixed once construction ends.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Typed handles to the activity_tooltip_widget_battery_usage layout: the battery percentage chart,
 * the running and idle values and the battery usage chart of a dashboard tooltip.
 */
public final class ActivityTooltipWidgetBatteryUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWidgetIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvBatteryPercentageYLabel;

  /**
   * A CombinedChart, which can overlay several chart types on one set of axes, unlike the BarChart
   * used for chartBatteryUsage below.
   */
  @NonNull
  public final CombinedChart chartBatteryPercentage;

  @NonNull
  public final TextView tvRunningLabel;

  @NonNull
  public final TextView tvRunningValue;

  @NonNull
  public final TextView tvIdleLabel;

  @NonNull
  public final TextView tvIdleValue;

  @NonNull
  public final TextView tvBatteryUsageYLabel;

  @NonNull
  public final BarChart chartBatteryUsage;

  @NonNull
  public final TextView tvNoData;

  /**
   * Takes each view by position, so this parameter order must match the order of the lookups in
   * bind; most parameters are TextViews, so a swapped pair would still compile and bind the wrong
   * views.
   */
  private ActivityTooltipWidgetBatteryUsageBinding(LinearLayout rootView, ImageView ivBack, ImageView ivWidgetIcon, TextView tvTitle, TextView tvBatteryPercentageYLabel, CombinedChart chartBatteryPercentage, TextView tvRunningLabel, TextView tvRunningValue, TextView tvIdleLabel, TextView tvIdleValue, TextView tvBatteryUsageYLabel, BarChart chartBatteryUsage, TextView tvNoData) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivWidgetIcon = ivWidgetIcon;
    this.tvTitle = tvTitle;
    this.tvBatteryPercentageYLabel = tvBatteryPercentageYLabel;
    this.chartBatteryPercentage = chartBatteryPercentage;
    this.tvRunningLabel = tvRunningLabel;
    this.tvRunningValue = tvRunningValue;
    this.tvIdleLabel = tvIdleLabel;
    this.tvIdleValue = tvIdleValue;
    this.tvBatteryUsageYLabel = tvBatteryUsageYLabel;
    this.chartBatteryUsage = chartBatteryUsage;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root carries no container layout params until the caller
    // attaches it.
    return bind(inflater.inflate(R.layout.activity_tooltip_widget_battery_usage, null, false));
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding bind(@NonNull View rootView) {
    // The lookups run in field order; the root cast comes first and throws ClassCastException if
    // the layout's root is not a LinearLayout.
    return new ActivityTooltipWidgetBatteryUsageBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ivBack),
        rootView.findViewById(R.id.ivWidgetIcon),
        rootView.findViewById(R.id.tvTitle),
        rootView.findViewById(R.id.tvBatteryPercentageYLabel),
        rootView.findViewById(R.id.chartBatteryPercentage),
        rootView.findViewById(R.id.tvRunningLabel),
        rootView.findViewById(R.id.tvRunningValue),
        rootView.findViewById(R.id.tvIdleLabel),
        rootView.findViewById(R.id.tvIdleValue),
        rootView.findViewById(R.id.tvBatteryUsageYLabel),
        rootView.findViewById(R.id.chartBatteryUsage),
        rootView.findViewById(R.id.tvNoData));
  }
}
