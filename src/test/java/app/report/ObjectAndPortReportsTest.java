/*
 * Exercises a set of report screens under Robolectric against the FleetServer. Summary screens are
 * opened through the launcher into ReportHostActivity and read back as the fragment in
 * R.id.container; detail screens are built directly from the launcher's intent, or from the intent
 * that a tapped summary row started. Each test registers its responses first, opens the screen,
 * waits until the fixed table holds its rows (data rows start at index 1), and then checks the
 * recorded query parameters and cell texts. Tests that call AppConfig.Config.setFilterSaved(true)
 * get a summary that loads at once with vehicle_ids "0" instead of first showing the filter
 * dialog.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.launcher.LauncherActivity;
import app.launcher.ReportHostActivity;
import app.viewbinding.ActivityAnalogDetailBinding;

import base.BaseReportActivity;
import base.BaseReportFragment;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.MiteToSummaryItem;
import welratec.trakzee.reports.analogdata.AnalogDataDetailActivity;
import welratec.trakzee.reports.digitalport.DigitalPortDetailActivity;
import welratec.trakzee.reports.geofanceaddress.baselocationtrip.BaseLocationDetailActivity;
import welratec.trakzee.reports.miteto.MiteToDetailActivity;
import welratec.trakzee.reports.immobilize.ImmobilizeDetailActivity;
import welratec.trakzee.reports.rpm.RPMSummaryDetailActivity;
import welratec.trakzee.reports.smsemail.SMSEmailDetailActivity;
import welratec.trakzee.reports.tolldistance.TollDistanceDetailActivity;
import welratec.trakzee.reports.workhoursummary.WorkHourDetailActivity;

/**
 * The object job, work hour, base location, toll, RPM, SMS/e-mail, immobilize, analog and digital
 * port reports, each opened as the app opens it, on the stand-in server's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectAndPortReportsTest {
    /**
     * Created per test in startServer() and shut down after it, so the requests read by sent()
     * belong to one test.
     */
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Wraps row objects in the success envelope as the DATA array; with no arguments, DATA is an
     * empty array.
     */
    private static String rows(String... rows) {
        return "{\"RESULT\":\"SUCCESS\",\"DATA\":[" + String.join(",", rows) + "]}";
    }

    private static LauncherActivity.Screen screen(String title) {
        // Takes the first screen with exactly this title; get() throws NoSuchElementException when
        // none matches, so the test fails at this point.
        return LauncherActivity.SCREENS.stream().filter(s -> s.title.equals(title)).findFirst().get();
    }

    /** Opens a launcher screen as a tap would: a summary in the report host, a detail by itself. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F openSummary(String title) {
        // The cast to F is unchecked, so a wrong type only fails where the caller uses the result;
        // the fragment is null if the host placed none in the container.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent intent = LauncherActivity.intentFor(launcher, screen(title));
        ReportHostActivity host = Robolectric.buildActivity(ReportHostActivity.class, intent).setup().get();
        return (F) host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * setup() takes the activity through create, start and resume, so its first load has already
     * been started when this returns.
     */
    private <A extends Activity> A openDetail(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * For details opened straight from a launcher entry, with only the extras that intentFor
     * supplies.
     */
    private <A extends Activity> A openDetail(Class<A> type, String title) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return openDetail(type, LauncherActivity.intentFor(launcher, screen(title)));
    }

    /**
     * Two overloads are needed because a fragment binding holds layTable directly, while an
     * activity binding nests it under content.
     */
    private static LinearLayout table(BaseReportFragment<?> summary) {
        return summary.getBinding().layTable.fixTableLayout.getRows();
    }

    private static LinearLayout table(BaseReportActivity<?> detail) {
        return detail.getBinding().content.layTable.fixTableLayout.getRows();
    }

    /**
     * A row is a LinearLayout of cells, each cell a LinearLayout whose child 1 is the value
     * TextView.
     */
    private static TextView cell(LinearLayout rows, int row, int cell) {
        return (TextView) ((LinearLayout) ((LinearLayout) rows.getChildAt(row)).getChildAt(cell)).getChildAt(1);
    }

    private static String text(LinearLayout rows, int row, int cell) {
        return cell(rows, row, cell).getText().toString();
    }

    /**
     * The "?" in the match means only requests with a query string count, and a longer path that
     * shares the prefix is skipped; the last match wins, and if nothing matches, found stays null
     * and getRequestUrl() throws.
     */
    private HttpUrl sent(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().startsWith(path + "?")) {
                found = request;
            }
        }
        return found.getRequestUrl();
    }

    /**
     * Robolectric does not start the activity; the shadow only records the intent, which callers
     * inspect or pass to openDetail.
     */
    private Intent tapRow(BaseReportFragment<?> summary, int row) {
        table(summary).getChildAt(row).performClick();
        return shadowOf(summary.requireActivity()).getNextStartedActivity();
    }

    /**
     * Shared by both object job tests; its pid and object_type are what the detail request is
     * expected to carry.
     */
    private static final String MITETO = "{\"pid\":\"11\",\"object_name\":\"KA01\",\"object_type\":\"Truck\",\"total_jobs\":4,\"completed_jobs\":3}";

    @Test
    public void objectJobSummaryAsksForVehiclesFirstThenShowsTheirJobs() throws Exception {
        server.answer("/report/miteto/summary", rows(MITETO));
        BaseReportFragment<?> summary = openSummary("Object job summary");
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        // Without a saved filter, the summary opens with its filter dialog already showing and no
        // rows loaded.
        assertTrue(dialog.isShowing());
        // The vehicle list fills asynchronously, so the tap by text waits until the adapter holds
        // two entries.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        DialogTests.waitFor(() -> table(summary).getChildCount() == 2);

        // After the dialog, vehicle_ids carries only the tapped vehicle's id.
        assertEquals("11", sent("/report/miteto/summary").queryParameter("vehicle_ids"));
        assertEquals("KA01", text(table(summary), 1, 0));
        // Column 3 shows completed_jobs, 3 of the 4 total jobs.
        assertEquals("3", text(table(summary), 1, 3));
        Intent opened = tapRow(summary, 1);
        assertEquals(MiteToDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The row's item is handed on as a Serializable extra under objectSummaryData.
        assertEquals("Truck", ((MiteToSummaryItem) opened.getSerializableExtra("objectSummaryData")).getObjectType());
    }

    @Test
    public void objectJobDetailLoadsTheObjectsJobsAndATapHandsTheJobOn() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        server.answer("/report/miteto/summary", rows(MITETO));
        server.answer("/report/miteto/detail", rows("{\"pid\":\"11\",\"job_name\":\"Depot pickup\",\"status\":\"Completed\",\"job_time\":\"08:30\"}"));
        BaseReportFragment<?> summary = openSummary("Object job summary");
        DialogTests.waitFor(() -> table(summary).getChildCount() == 2);
        // With the saved filter, no vehicle was chosen and "0" is sent.
        assertEquals("0", sent("/report/miteto/summary").queryParameter("vehicle_ids"));

        // The detail is built from the intent the row tap produced, so it reads the same extras
        // the summary handed on.
        MiteToDetailActivity detail = openDetail(MiteToDetailActivity.class, tapRow(summary, 1));
        DialogTests.waitFor(() -> table(detail).getChildCount() == 2);
        HttpUrl request = sent("/report/miteto/detail");
        assertEquals("11", request.queryParameter("pid"));
        assertEquals("Truck", request.queryParameter("object_type"));
        // The subtitle is the object name from the handed-on item.
        assertEquals("KA01", detail.getSupportActionBar().getSubtitle());
        assertEquals("Completed", text(table(detail), 1, 1));
        table(detail).getChildAt(1).performClick();
        // Tapping a job row starts the job status detail screen, with overviewScreenIntentData
        // attached.
        Intent job = shadowOf(detail).getNextStartedActivity();
        assertEquals(welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity.class.getName(), job.getComponent().getClassName());
        assertTrue(job.hasExtra("overviewScreenIntentData"));
    }

    @Test
    public void workHourSummaryLoadsAtOnceAndARowOpensItsVehicle() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        server.answer("/report/workhour/summary", rows("{\"vehicle_id\":\"11\",\"vehicle_number\":\"KA01\",\"work_hours\":\"07:45\",\"idle_hours\":\"01:10\"}"));
        BaseReportFragment<?> summary = openSummary("Work hour summary");
        DialogTests.waitFor(() -> table(summary).getChildCount() == 2);
        HttpUrl request = sent("/report/workhour/summary");
        assertEquals("0", request.queryParameter("vehicle_ids"));
        assertEquals("07:45", text(table(summary), 1, 1));

        Intent opened = tapRow(summary, 1);
        // The summary's from time is handed to the detail in milliseconds.
        assertEquals(summary.getFromCalendar().getTimeInMillis(), opened.getLongExtra("from", 0));
        WorkHourDetailActivity detail = openDetail(WorkHourDetailActivity.class, opened);
        assertEquals("KA01", detail.getTitle().toString());
        // This detail is not a table: the first child of the content view is a ScrollView holding
        // one TextView, and startsWith allows further lines after the two asserted ones.
        ScrollView body = (ScrollView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) body.getChildAt(0)).getText().toString().startsWith("Work hours: 07:45\nIdle hours: 01:10"));
    }

    @Test
    public void baseLocationTripsLoadForTheChosenVehiclesAndARowOpensItsTrips() throws Exception {
        server.answer("/report/baselocation/trips", rows("{\"vehicle_id\":\"12\",\"vehicle_number\":\"KA02\",\"trips\":3,\"distance\":\"84.2 km\"}"));
        BaseReportFragment<?> summary = openSummary("Base location trip summary");
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        DialogTests.waitFor(() -> table(summary).getChildCount() == 2);

        HttpUrl request = sent("/report/baselocation/trips");
        assertEquals("12", request.queryParameter("vehicle_ids"));
        // Applying the filter dialog sets the request options to "Filter".
        assertEquals("Filter", summary.getRequestOptions());
        assertEquals("84.2 km", text(table(summary), 1, 2));
        Intent opened = tapRow(summary, 1);
        assertEquals(BaseLocationDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasExtra("baseLocationSummeryData"));
    }

    @Test
    public void tollDistanceDetailFromTheLauncherShowsItsVehiclesTolls() throws Exception {
        server.answer("/report/tolldistance/detail", rows("{\"no\":\"1\",\"toll_name\":\"Hosur Road\",\"distance\":\"18.4 km\",\"amount\":\"85.00\"}"));
        TollDistanceDetailActivity detail = openDetail(TollDistanceDetailActivity.class, "Toll distance detail");
        DialogTests.waitFor(() -> table(detail).getChildCount() == 2);
        // Neither the vehicle_id nor the subtitle appears in the response, so both come from the
        // intent that intentFor built.
        assertEquals("11", sent("/report/tolldistance/detail").queryParameter("vehicle_id"));
        assertEquals("KA01 AB 1234", detail.getSupportActionBar().getSubtitle());
        assertEquals("1", text(table(detail), 1, 0));
        assertEquals("85.00", text(table(detail), 1, 3));
    }

    @Test
    public void rpmStatusSendsOnlyTheVehiclesAndPaintsItsCells() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        server.answer("/report/rpm/status", rows("{\"status\":\"Running\",\"vehicle_number\":\"KA01\",\"rpm\":\"1850\"}"));
        BaseReportFragment<?> summary = openSummary("RPM status");
        DialogTests.waitFor(() -> table(summary).getChildCount() == 2);
        HttpUrl request = sent("/report/rpm/status");
        assertEquals("0", request.queryParameter("vehicle_ids"));
        // Only the vehicles are sent; the request carries no from parameter.
        assertEquals(null, request.queryParameter("from"));
        assertEquals("Running", text(table(summary), 1, 0));
        assertEquals("1850", text(table(summary), 1, 2));
        // The rpm cell's text color is expected to be the theme font color.
        assertEquals(ContextCompat.getColor(summary.requireContext(), R.color.colorThemeFont),
                cell(table(summary), 1, 2).getCurrentTextColor());
    }

    @Test
    public void rpmSummaryRowOpensTheVehiclesRpmDetail() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        server.answer("/report/rpm/summary", rows("{\"vehicle_id\":12,\"vehicle\":\"KA02\",\"max_rpm\":\"2800\",\"avg_rpm\":\"1400\"}"));
        BaseReportFragment<?> summary = openSummary("RPM summary");
        DialogTests.waitFor(() -> table(summary).getChildCount() == 2);
        assertEquals("2800", text(table(summary), 1, 1));

        Intent opened = tapRow(summary, 1);
        assertEquals(RPMSummaryDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The numeric vehicle_id in the JSON is handed on as an int extra.
        assertEquals(12, opened.getIntExtra("vehicle_id", 0));
        assertEquals("KA02", opened.getStringExtra("vehicle_number"));
        assertEquals(summary.getToCalendar().getTimeInMillis(), opened.getLongExtra("to", 0));
    }

    @Test
    public void rpmDetailLoadsTheVehicleAndRangeItIsHanded() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        server.answer("/report/rpm/summary", rows("{\"vehicle_id\":12,\"vehicle\":\"KA02\",\"max_rpm\":\"2800\",\"avg_rpm\":\"1400\"}"));
        server.answer("/report/rpm/detail", rows("{\"date\":\"2026-12-13\",\"max_rpm\":\"3200\",\"avg_rpm\":\"1650\"}"));
        BaseReportFragment<?> summary = openSummary("RPM summary");
        DialogTests.waitFor(() -> table(summary).getChildCount() == 2);
        RPMSummaryDetailActivity detail = openDetail(RPMSummaryDetailActivity.class, tapRow(summary, 1));
        DialogTests.waitFor(() -> table(detail).getChildCount() == 2);
        assertEquals("12", sent("/report/rpm/detail").queryParameter("vehicle_id"));
        // The detail's range equals the summary's, handed on through the row's intent.
        assertEquals(summary.getFromCalendar().getTimeInMillis(), detail.getFromCalendar().getTimeInMillis());
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        assertEquals("2026-12-13", text(table(detail), 1, 0));
    }

    @Test
    public void smsEmailDetailReadsItsRowUnderTheTravelKeyAndShowsTheAlerts() throws Exception {
        server.answer("/report/smsemail/detail", rows("{\"alert_type\":\"Overspeed\",\"time\":\"09:12\",\"sent_to\":\"fleet@example.com\",\"message\":\"92 km/h\"}"));
        SMSEmailDetailActivity detail = openDetail(SMSEmailDetailActivity.class, "SMS/e-mail alert detail");
        DialogTests.waitFor(() -> table(detail).getChildCount() == 2);
        assertEquals("11", sent("/report/smsemail/detail").queryParameter("vehicle_id"));
        assertEquals("Overspeed", text(table(detail), 1, 0));
        assertEquals("fleet@example.com", text(table(detail), 1, 2));
        // The first cell's text color is checked against the theme font color.
        assertEquals(ContextCompat.getColor(detail, R.color.colorThemeFont), cell(table(detail), 1, 0).getCurrentTextColor());
    }

    @Test
    public void immobilizeDetailIsAskedForTheRowsPid() throws Exception {
        server.answer("/report/immobilize/detail", rows("{\"action\":\"Immobilize\",\"time\":\"22:10\",\"user\":\"admin\",\"status\":\"Done\"}"));
        ImmobilizeDetailActivity detail = openDetail(ImmobilizeDetailActivity.class, "Immobilize detail");
        DialogTests.waitFor(() -> table(detail).getChildCount() == 2);
        // The immobilize request identifies the vehicle by pid rather than vehicle_id.
        assertEquals("11", sent("/report/immobilize/detail").queryParameter("pid"));
        assertEquals("KA01 AB 1234", detail.getSupportActionBar().getSubtitle());
        assertEquals("Immobilize", text(table(detail), 1, 0));
        assertEquals("admin", text(table(detail), 1, 2));
    }

    @Test
    public void analogDetailAsksForThePortAndShowsItsCardOnlyInCardView() throws Exception {
        server.answer("/report/analog/detail", rows("{\"ai_port_no\":\"AI 2\",\"time\":\"10:00\",\"value\":\"42.0\"}"));
        AnalogDataDetailActivity detail = openDetail(AnalogDataDetailActivity.class, "Analog port detail");
        DialogTests.waitFor(() -> table(detail).getChildCount() == 2);
        HttpUrl request = sent("/report/analog/detail");
        assertEquals("11", request.queryParameter("vehicle_id"));
        // The request carries ai_port_id "2", while the row's own label "AI 2" is what the card
        // shows.
        assertEquals("2", request.queryParameter("ai_port_id"));
        assertEquals("42.0", text(table(detail), 1, 2));
        ActivityAnalogDetailBinding binding = (ActivityAnalogDetailBinding) detail.getBinding();
        assertEquals("AI 2", binding.analogPort.tvAiPortNo.getText().toString());
        // In the default table view the port card stays hidden even though its text is filled.
        assertEquals(View.GONE, binding.analogPort.getRoot().getVisibility());

        // The view option is stored before a second detail is opened, and with it set the card is
        // shown.
        AppPreferences.companion.getInstance(detail).setReportViewOption(true);
        AnalogDataDetailActivity cards = openDetail(AnalogDataDetailActivity.class, "Analog port detail");
        assertEquals(View.VISIBLE, ((ActivityAnalogDetailBinding) cards.getBinding()).analogPort.getRoot().getVisibility());
    }

    @Test
    public void digitalPortDetailListsEveryEventOfThePort() throws Exception {
        server.answer("/report/digitalport/detail", rows(
                "{\"events\":[{\"duration\":\"00:45\",\"status\":\"On\"},{\"duration\":\"02:15\",\"status\":\"Off\"}]}",
                "{\"events\":[{\"duration\":\"01:00\",\"status\":\"On\"}]}"));
        DigitalPortDetailActivity detail = openDetail(DigitalPortDetailActivity.class, "Digital port detail");
        // Four children are one leading row plus three events: the two events of the first row and
        // the one event of the second row, flattened in order.
        DialogTests.waitFor(() -> table(detail).getChildCount() == 4);
        HttpUrl request = sent("/report/digitalport/detail");
        assertEquals("11", request.queryParameter("vehicle_id"));
        assertEquals("1", request.queryParameter("port_no"));
        // Row 2 is the first row's second event, and row 3 is the second row's only event.
        assertEquals("02:15", text(table(detail), 2, 0));
        assertEquals("On", text(table(detail), 3, 1));
    }
}
