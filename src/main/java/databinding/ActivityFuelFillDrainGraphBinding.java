/*
 * Holds typed references to a chart screen's views: a port spinner inside its panel, five series
 * checkboxes, axis and ignition labels, and a CombinedChart. inflate only inflates and delegates
 * to bind, so a caller that already has the inflated tree can wrap it without inflating twice.
 * bind does all lookups through the constructor, which runs each findViewById once and stores the
 * result in a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Typed handle to the activity_fuel_fill_drain_graph layout: the port spinner, the series
 * toggles, the axis labels and the chart.
 */
public final class ActivityFuelFillDrainGraphBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout panelFuelPort;
    public final Spinner spinnerFuelPort;
    public final CheckBox chkFuelAlgorithm;
    public final CheckBox chkFuelRawData;
    public final CheckBox chkIgnition;
    public final CheckBox chkSpeed;
    public final CheckBox chkPwr;
    public final TextView tvFuelLabel;
    public final TextView tvSpeedLabel;
    public final TextView tvTimeLabel;
    public final LinearLayout panelIgnitionLabel;
    public final TextView tvIgnitionLabel;
    public final CombinedChart lineChartFuelDrain;

    /**
     * Each field is resolved by id against the root's whole subtree, and findViewById returns the
     * first match, so each id must be unique in the layout for the intended view to be found.
     */
    private ActivityFuelFillDrainGraphBinding(LinearLayout rootView) {
        this.rootView = rootView;
        panelFuelPort = rootView.findViewById(R.id.panelFuelPort);
        spinnerFuelPort = rootView.findViewById(R.id.spinnerFuelPort);
        chkFuelAlgorithm = rootView.findViewById(R.id.chkFuelAlgorithm);
        chkFuelRawData = rootView.findViewById(R.id.chkFuelRawData);
        chkIgnition = rootView.findViewById(R.id.chkIgnition);
        chkSpeed = rootView.findViewById(R.id.chkSpeed);
        chkPwr = rootView.findViewById(R.id.chkPwr);
        tvFuelLabel = rootView.findViewById(R.id.tvFuelLabel);
        tvSpeedLabel = rootView.findViewById(R.id.tvSpeedLabel);
        tvTimeLabel = rootView.findViewById(R.id.tvTimeLabel);
        // The ignition label is found by its own id, not as a child of panelIgnitionLabel, so the
        // two lookups are independent of how the views are nested.
        panelIgnitionLabel = rootView.findViewById(R.id.panelIgnitionLabel);
        tvIgnitionLabel = rootView.findViewById(R.id.tvIgnitionLabel);
        lineChartFuelDrain = rootView.findViewById(R.id.lineChartFuelDrain);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFuelFillDrainGraphBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent and then going through bind keeps a single construction path
        // for both entry points.
        return bind(inflater.inflate(R.layout.activity_fuel_fill_drain_graph, null, false));
    }

    @NonNull
    public static ActivityFuelFillDrainGraphBinding bind(@NonNull View rootView) {
        // bind expects the layout's root itself; passing any other view, such as one of its
        // children, throws ClassCastException unless it also happens to be a LinearLayout.
        return new ActivityFuelFillDrainGraphBinding((LinearLayout) rootView);
    }
}
