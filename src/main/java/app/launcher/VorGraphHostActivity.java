/*
 * Shows one chart fragment in a container built in code and binds it once from the intent.
 * onCreate places the fragment with commitNow, so it is attached before onStart. onStart then
 * passes the title, model and type to bindGraph, and bound keeps a return to the screen from
 * binding again.
 */
package app.launcher;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import pelnonor.PelnoNorGraphFragment;

import welratec.trakzee.models.PelnoNorAndVehicleModel;

/**
 * Hosts one VOR dashboard chart (the dashboard itself is not in the tree): places the graph
 * fragment and binds it to the data, type and title of the intent's extras.
 */
public final class VorGraphHostActivity extends AppCompatActivity {
    public static final String EXTRA_TYPE = "graph_type";
    public static final String EXTRA_DATA = "dashboard_items";

    private PelnoNorGraphFragment graph;
    private boolean bound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A view made in code has no id, so one is set for the replace to find its container.
        container.setId(android.R.id.list);
        setContentView(container);
        graph = new PelnoNorGraphFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.list, graph).commitNow();
    }

    /** The graph's view exists from here on; it is bound once. */
    @Override
    protected void onStart() {
        super.onStart();
        if (bound) {
            return;
        }
        bound = true;
        graph.bindGraph(getIntent().getStringExtra(ReportHostActivity.EXTRA_TITLE),
                (PelnoNorAndVehicleModel) getIntent().getSerializableExtra(EXTRA_DATA),
                getIntent().getIntExtra(EXTRA_TYPE, 0));
    }

    public PelnoNorGraphFragment getGraph() {
        return graph;
    }
}
