/*
 * Puts the widget list into the activity-scoped TooltipViewModel, then adds a NavHostFragment as
 * the whole content and sets the tooltip graph on it. Both steps run only on first creation.
 */
package welratec.trakzee.main.tooltip;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

import viewmodel.TooltipViewModel;
import welratec.trakzee.models.TooltipWidgetRightsItem;

/**
 * Hosts the tooltip widget editor: hands the widgets it is given ("tooltipWidgetRights") to the
 * activity's TooltipViewModel and shows the edit screen in a nav host (R.xml.tooltip_navigation, which leads
 * on to the arrangement screen); the editor sets this activity's result.
 */
public final class TooltipWidgetEditActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the view model and the restored nav host already exist. Repeating these
        // steps would reset the edits and add a second host.
        if (savedInstanceState == null) {
            ArrayList<TooltipWidgetRightsItem> widgets =
                    (ArrayList<TooltipWidgetRightsItem>) getIntent().getSerializableExtra("tooltipWidgetRights");
            // A missing extra gives an empty list instead of null.
            new ViewModelProvider(this).get(TooltipViewModel.class).setWidgets(widgets != null ? widgets : new ArrayList<>());
            NavHostFragment host = new NavHostFragment();
            // As the primary navigation fragment, the host receives back presses first and pops
            // its own screens.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host).commitNow();
            NavController navController = host.getNavController();
            navController.setGraph(navController.getNavInflater().inflate(R.xml.tooltip_navigation));
        }
    }
}
