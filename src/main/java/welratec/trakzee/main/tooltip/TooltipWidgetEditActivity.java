package welratec.trakzee.main.tooltip;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import viewmodel.TooltipViewModel;
import welratec.trakzee.models.TooltipWidgetRightsItem;

/**
 * Hosts the tooltip widget editor: hands the widgets it is given ("tooltipWidgetRights") to the
 * activity's TooltipViewModel and shows the edit screen; the editor sets this activity's result.
 */
public final class TooltipWidgetEditActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            ArrayList<TooltipWidgetRightsItem> widgets =
                    (ArrayList<TooltipWidgetRightsItem>) getIntent().getSerializableExtra("tooltipWidgetRights");
            new ViewModelProvider(this).get(TooltipViewModel.class).setWidgets(widgets != null ? widgets : new ArrayList<>());
            TooltipWidgetEditFragment editor = new TooltipWidgetEditFragment();
            editor.setHasOptionsMenu(true);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
        }
    }
}
