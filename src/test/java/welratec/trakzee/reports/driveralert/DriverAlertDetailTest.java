/*
 * Opens the driver alert detail straight from the launcher's intent and checks what the report
 * sends and shows. The fake server answers one alert, so the table holds a header plus one row.
 * The driver, alarm category and company ids come from the launcher intent, and so does the driver
 * name shown as the subtitle.
 */
package welratec.trakzee.reports.driveralert;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.ReportTests;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverAlertDetailTest {
    private static final String DETAIL = "/report/driver_alert/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"alert_time\":\"08:10\",\"alert\":\"Harsh braking\",\"vehicle_number\":\"KA01\",\"location\":\"Ring road\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void fromTheLauncherItShowsTheDriversAlerts() throws Exception {
        // The activity is built directly from the intent that the launcher row produces, so only
        // that intent's extras drive the request.
        DriverAlertDetailActivity detail =
                Robolectric.buildActivity(DriverAlertDetailActivity.class, ReportTests.tapLauncher(DriverAlertDetailActivity.class)).setup().get();
        LinearLayout rows = detail.getBinding().content.layTable.fixTableLayout.getRows();
        // Two children means the header and the single answered alert are both in place.
        DialogTests.waitFor(() -> rows.getChildCount() == 2);

        HttpUrl sent = ReportTests.lastRequest(server, DETAIL);
        assertEquals("21", sent.queryParameter("driver_id"));
        assertEquals("3", sent.queryParameter("alarm_category_id"));
        assertEquals("1", sent.queryParameter("company_id"));
        assertEquals("Ravi Kumar", detail.getSupportActionBar().getSubtitle());
        // Row 1 is the single alert; column 0 holds its time and column 1 its text.
        assertEquals("08:10", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("Harsh braking", ReportTests.text(rows.getChildAt(1), 1));
    }
}
