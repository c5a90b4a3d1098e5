/*
 * Filters the travel summary to KA02, opens its day-by-day detail with its graph list, and opens
 * playback for one day. The test checks that the vehicle id and the to value carry into the detail
 * request. The playback intent must carry the vehicle id, the vehicle type, and a window from
 * local midnight of that day to one millisecond before the next midnight. The server is created
 * before the test and shut down after it, and the global saved-filter flag is cleared around the
 * test.
 */
package prirenor;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import java.util.Calendar;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.reports.prirenor.TravelDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class TravelReportTest {
    private static final String SUMMARY = "/report/travel/summary";
    private static final String DETAIL = "/report/travel/detail";
    /**
     * The millisecond value of the first detail day; the second day lies 86400000 ms, one day,
     * later, and the expected playback window is built from this value in the default time zone.
     */
    private static final long DAY = 1765540800000L;
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Only KA02 carries vehicle_type car and max_speed 64, which show in its row and later
        // reach playback.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_number\":\"KA01\",\"speed_unit\":\"km/h\",\"distance\":\"182.4\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_number\":\"KA02\",\"speed_unit\":\"km/h\",\"distance\":\"96.0\","
                + "\"vehicle_type\":\"car\",\"max_speed\":\"64\"}]}");
        // Here DATA is an object: report_data holds the day rows, each with its millisecond, and
        // graphs holds one Distance graph.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"report_data\":["
                + "{\"date\":\"12-12\",\"millisecond\":" + DAY + ",\"distance\":\"60.1\"},"
                + "{\"date\":\"13-12\",\"millisecond\":" + (DAY + 86400000L) + ",\"distance\":\"35.9\"}],"
                + "\"graphs\":[{\"title\":\"Distance\",\"points\":[{\"label\":\"12-12\",\"value\":\"60.1\"}]}]}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void aVehiclesTravelDaysShowWithTheirGraphAndADayOpensItsPlayback() throws Exception {
        AppConfig.Config.setFilterSaved(false);
        PrireNorFragment summary = ReportTests.openSummary(PrireNorFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        // Both vehicles come back, so the table holds the header plus two rows, with KA02 at index
        // 2.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("12", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        // Column 4 shows KA02's max_speed.
        assertEquals("64", text(rows.getChildAt(2), 4));

        rows.getChildAt(2).performClick();
        TravelDetailActivity detail = ReportTests.openNext(summary.requireActivity(), TravelDetailActivity.class);
        LinearLayout days = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> days.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        // The detail carries the summary's to value unchanged.
        assertEquals(lastRequest(server, SUMMARY).queryParameter("to"), sent.queryParameter("to"));
        // Column 1 of the second day shows its distance, 35.9.
        assertEquals("35.9", text(days.getChildAt(2), 1));
        // The graph list is the root's second child; a RecyclerView creates item views only during
        // layout, so it is measured and laid out at 480 by 300 before its first item is read.
        RecyclerView graphs = (RecyclerView) detail.getBinding().getRoot().getChildAt(1);
        graphs.measure(0, 0);
        graphs.layout(0, 0, 480, 300);
        assertEquals("Distance", ((TextView) graphs.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // The first day row, whose millisecond is DAY, is the one clicked.
        days.getChildAt(1).performClick();
        Intent playback = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("12", playback.getStringExtra("vehicleId"));
        assertEquals("car", playback.getStringExtra("vehicleType"));
        // The expected from is DAY with hour, minute, second and millisecond zeroed in the default
        // time zone; to is from plus 86400000 minus 1, so a day starting at T ends at T +
        // 86399999.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(DAY);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        assertEquals(start.getTimeInMillis(), playback.getLongExtra("from", 0));
        assertEquals(start.getTimeInMillis() + 86400000L - 1, playback.getLongExtra("to", 0));
        // Built from that same intent, the playback screen titles itself with the vehicle id 12.
        assertEquals("12", Robolectric.buildActivity(PlaybackActivity.class, playback).setup().get().getTitle().toString());
    }
}
