/*
 * Inflates the dashboard graph card and exposes its title, bar chart, line chart and no-data text.
 * All four are looked up once by id in the private constructor that inflate calls. The binding
 * only holds the references; choosing which chart or the no-data view is visible is left to the
 * caller.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

import welratec.trakzee.widget.chart.BaseBarChart;
import welratec.trakzee.widget.chart.BaseLineChart;

/**
 * Typed handle to the fragment_dashboard_vor_graph layout: a title, a bar and a line chart, and
 * the no-data text.
 */
public final class FragmentDashboardVorGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BaseBarChart barChart;

  @NonNull
  public final BaseLineChart lineChart;

  @NonNull
  public final TextView noDataView;

  private FragmentDashboardVorGraphBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
    this.barChart = rootView.findViewById(R.id.barChart);
    this.lineChart = rootView.findViewById(R.id.lineChart);
    this.noDataView = rootView.findViewById(R.id.noDataView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardVorGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so parent contributes layout parameters without the view being attached
    // twice. The root is added below only when asked, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_vor_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast assumes the layout's root element is a LinearLayout.
    return new FragmentDashboardVorGraphBinding((LinearLayout) root);
  }
}
