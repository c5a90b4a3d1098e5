/*
 * Checks that the speed-versus-distance summary loads as soon as it opens, with no vehicle filter
 * in the request. Applying a vehicle in the filter dialog then sends a second request carrying
 * vehicle_ids and action=Filter. Clicking a summary row starts no activity.
 */
package summary.speed;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SpeedVsDistanceTest {
    private static final String PATH = "/report/speed/distance";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two vehicles give a three-row table. Column 4 of KA01's row shows distance_above_80,
        // 4.2.
        server.answer(PATH, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_no\":\"KA01\",\"distance_0_40\":\"42.5\",\"distance_above_80\":\"4.2\"},"
                + "{\"vehicle_no\":\"KA02\",\"distance_0_40\":\"20.3\",\"distance_above_80\":\"0.0\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void itLoadsAtOnceWithoutAFilterAndAgainWithTheVehiclesChosen() throws Exception {
        AppConfig.Config.setFilterSaved(false);
        SpeedVsDistanceSummaryFragment summary = ReportTests.openSummary(SpeedVsDistanceSummaryFragment.class);
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        // The first load has no vehicle_ids parameter at all, which assertNull checks, because the
        // saved-filter flag was cleared just before opening.
        assertNull(lastRequest(server, PATH).queryParameter("vehicle_ids"));
        assertEquals("KA01", text(rows.getChildAt(1), 0));
        assertEquals("4.2", text(rows.getChildAt(1), 4));
        rows.getChildAt(1).performClick();
        assertNull(shadowOf(summary.requireActivity()).getNextStartedActivity());

        // The filter dialog is shown explicitly here before its vehicle list is awaited.
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        dialog.show();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        // The reload returns the same rows, so the row count can't show it happened. The wait is
        // therefore on the request itself, until the last one carries vehicle_ids 12.
        DialogTests.waitFor(() -> "12".equals(lastRequest(server, PATH).queryParameter("vehicle_ids")));
        assertEquals("Filter", lastRequest(server, PATH).queryParameter("action"));
        // stopServer in this class does not reset the flag, so the test clears it itself before
        // ending.
        AppConfig.Config.setFilterSaved(false);
    }
}
