/*
 * Builds a vertical layout in code, titled from ReportHostActivity's title extra. A widget card is
 * bound to the serialized widget extra and shown with its content visible. Below it sits a bar
 * chart of fixed 600-pixel height, filled from the durations extra through DurationBarChart.
 */
package app.launcher;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DurationBarChart;
import app.ui.WidgetCardView;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;

import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.Widgets;

/**
 * Hosts a dashboard widget card and a durations chart (the dashboard itself is not in the tree): the
 * card is bound to the intent's widget, the chart fed with its running, stop, idle and inactive widgets.
 */
public final class DashboardWidgetsActivity extends AppCompatActivity {
    public static final String EXTRA_WIDGET = "widget";
    public static final String EXTRA_DURATIONS = "durations";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(ReportHostActivity.EXTRA_TITLE));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        WidgetCardView card = new WidgetCardView(this, null);
        // The cast expects a WidgetBean. A missing extra passes null to bind, and an extra of any
        // other type throws ClassCastException.
        card.bind((WidgetBean) getIntent().getSerializableExtra(EXTRA_WIDGET), 114);
        card.showContent();
        root.addView(card);
        BarChart bars = new BarChart(this);
        // Unchecked cast: the extra must be an ArrayList of Widgets, as
        // DialogEntries.dashboardWidgets puts it.
        new DurationBarChart(this, bars).setData((ArrayList<Widgets>) getIntent().getSerializableExtra(EXTRA_DURATIONS));
        root.addView(bars, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        setContentView(root);
    }
}
