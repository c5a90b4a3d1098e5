/*
 * Opens the tooltip widget detail screen and checks its tabs, the rows each tab shows, and the
 * intent that a row click starts. No fake server is started, so everything shown must come from
 * what the screen is opened with: the ADAS title, two tabs with Events selected, two rows under
 * the first tab and one under the second.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.report.ReportTests;
import app.viewbinding.ActivityTooltipWidgetDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.reports.adas.AdasDmsObjectDetail;

/** The tooltip widget detail: a tab per sub widget; an ADAS row opens the vehicle's ADAS detail. */
@RunWith(RobolectricTestRunner.class)
public class TooltipWidgetDetailActivityTest {

    @Test
    public void eachTabShowsItsWidgetsAndAnAdasRowOpensTheObjectDetail() {
        TooltipWidgetDetailActivity detail = ReportTests.openScreen(TooltipWidgetDetailActivity.class);
        ActivityTooltipWidgetDetailBinding binding = (ActivityTooltipWidgetDetailBinding) detail.getBinding();
        RecyclerView widgets = binding.rvWidgets;
        assertEquals("ADAS", binding.tvTitle.getText().toString());
        assertEquals(2, binding.tabLayout.getTabCount());
        assertEquals("Events", binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()).getText().toString());
        assertEquals(2, widgets.getAdapter().getItemCount());

        // Switching to tab 1 and back to tab 0 checks that the adapter is refilled per tab, and it
        // leaves Events selected for the click below.
        binding.tabLayout.getTabAt(1).select();
        assertEquals(1, widgets.getAdapter().getItemCount());
        binding.tabLayout.getTabAt(0).select();
        // RecyclerView creates view holders only after a measure and a layout pass; without them,
        // findViewHolderForAdapterPosition returns null.
        widgets.measure(0, 0);
        widgets.layout(0, 0, 480, 800);
        widgets.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric records started activities instead of launching them. The next one must be
        // the ADAS object detail, carrying the row's summary item for vehicle 11, event type ADAS
        // and from_tooltip set.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(AdasDmsObjectDetail.class.getName(), opened.getComponent().getClassName());
        AdasDmsObjectSummaryItem item = (AdasDmsObjectSummaryItem) opened.getSerializableExtra("adas_dms_object_summary_data");
        assertEquals(11, item.getVehicleID());
        assertEquals("356938035643809", item.getEntityId());
        assertEquals("ADAS", opened.getStringExtra("event_type"));
        assertTrue(opened.getBooleanExtra("from_tooltip", false));
    }
}
