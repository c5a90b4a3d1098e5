/*
 * Opens DashboardArrangementSubWidgetFragment in the report host, first with the default widget
 * data that ReportTests supplies and then with a widget whose only sub widget leaves nothing to
 * show. The first test checks that rows are filtered and sorted by index, that a drag swaps their
 * indexes, and that the change reaches the argument object. The second builds its own launch
 * intent and checks the empty view.
 */
package dashboard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import adapter.DashboardWidgetArrangementAdapter;

import app.launcher.ReportHostActivity;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.models.WidgetArrangementItem;

/** The dashboard sub-widget arrangement: enabled, permitted sub widgets in index order; a drag is kept. */
@RunWith(RobolectricTestRunner.class)
public class DashboardArrangementSubWidgetFragmentTest {

    /**
     * Renders each item as name:index, so order and indexes are compared as one string.
     */
    private static List<String> names(List<WidgetArrangementItem> items) {
        List<String> names = new ArrayList<>();
        for (WidgetArrangementItem item : items) {
            names.add(item.getWidgetName() + ":" + item.getIndex());
        }
        return names;
    }

    @Test
    public void theEnabledSubWidgetsShowInIndexOrderAndADragMovesTheirPlaces() {
        DashboardArrangementSubWidgetFragment fragment = ReportTests.openSummary(DashboardArrangementSubWidgetFragment.class);
        DashboardWidgetArrangementAdapter adapter = (DashboardWidgetArrangementAdapter) fragment.getBinding().rvSubWidget.getAdapter();
        assertEquals(View.GONE, fragment.getBinding().layNoData.getVisibility());
        // Only two of the four sub widgets in the argument data are shown, in index order 1 then
        // 3.
        assertEquals("[Running:1, Idle:3]", names(adapter.getData()).toString());
        assertEquals("Object status", fragment.requireActivity().getTitle().toString());

        // Moving row 1 to row 0 swaps the names while the index values stay with the positions, so
        // Idle takes 1 and Running takes 3.
        adapter.onRowMoved(1, 0);
        assertEquals("[Idle:1, Running:3]", names(adapter.getData()).toString());
        WidgetArrangementItem data = (WidgetArrangementItem) fragment.requireArguments().getSerializable("widgetData");
        // The argument object's list keeps all four sub widgets in their first order; only the two
        // moved ones carry new indexes.
        assertEquals("[Inactive:0, Running:3, Stop:2, Idle:1]", names(data.getSubWidget()).toString());
    }

    @Test
    public void aWidgetWithNoEnabledSubWidgetShowsTheEmptyView() {
        // The widgetData extra set on this intent is what the fragment receives as its data.
        Intent tap = ReportTests.tapLauncher(DashboardArrangementSubWidgetFragment.class);
        ArrayList<WidgetArrangementItem> off = new ArrayList<>();
        // The single sub widget is built with false as its third argument, and the fragment shows
        // none.
        off.add(new WidgetArrangementItem("Inactive", 0, false, true, new ArrayList<>()));
        tap.putExtra("widgetData", new WidgetArrangementItem("Object status", 0, true, true, off));
        ReportHostActivity host = Robolectric.buildActivity(ReportHostActivity.class, tap).setup().get();
        DashboardArrangementSubWidgetFragment fragment =
                (DashboardArrangementSubWidgetFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(View.VISIBLE, fragment.getBinding().layNoData.getVisibility());
        assertEquals(0, fragment.getBinding().rvSubWidget.getAdapter().getItemCount());
    }
}
