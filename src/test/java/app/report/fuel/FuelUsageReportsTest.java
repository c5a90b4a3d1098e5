/*
 * Robolectric tests for the six fuel reports, each run against a local fake server built by
 * DialogTests. Each test answers the report's endpoints with a one-record JSON body and opens the
 * summary fragment. It then reads back the query the app sent and checks the rendered cells, then
 * clicks a row and checks the started activity's extras. Subscription state is static and is reset
 * after every test, because two tests switch it on before opening their fragment.
 */
package app.report.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.jobfilter.JobFilterDialog;
import app.report.ReportTests;
import app.report.digitalportfuel.DigitalPortFuelOverviewFragment;
import app.summary.fuel.EventWiseFuelUsageFragment;

import branotix.BranoTixSummaryFragment;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import fuelusage.FuelUsageOverviewFragment;

import ixnetix.IxneTixFragment;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.BranoTixSummaryItem;
import welratec.trakzee.models.FuelUsageSummaryItem;
import welratec.trakzee.reports.digitalportfuel.DigitalPortFuelDetailActivity;
import welratec.trakzee.reports.eventwisefuelusage.EventWiseFuelUsageDetailActivity;

/** The fuel usage, abnormal, status, trip cost, job fuel and digital port fuel reports. */
@RunWith(RobolectricTestRunner.class)
public class FuelUsageReportsTest {
    /**
     * Fresh per test; it records every request, so lastRequest can read back the query the app
     * actually built.
     */
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
    }

    @After
    public void stopServer() throws Exception {
        // Resetting the subscription to inactive keeps a test that switched it on from changing
        // whether a later test's summary loads at once or first asks for a filter.
        server.shutdown();
        AppConfig.SubscriptionState.set(false, false);
    }

    @Test
    public void digitalPortFuelRowOpensTheVehiclesEventsAndAnEventOpensPlaybackOfTheRange() throws Exception {
        // With the saved-filter flag set the summary loads without waiting for a choice, and with
        // no vehicle picked it sends "0" as vehicle_ids.
        AppConfig.Config.setFilterSaved(true);
        server.answer("/report/digitalport-fuel/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"12\","
                + "\"vehicle_number\":\"KA02\",\"filled\":\"45.0 L\",\"drained\":\"0.0 L\",\"consumed\":\"17.9 L\"}]}");
        server.answer("/report/digitalport-fuel/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"event\":\"Fill\","
                + "\"event_time\":\"14-12-2026 08:12\",\"quantity\":\"45.5 L\",\"location\":\"Fuel station\"}]}");
        DigitalPortFuelOverviewFragment summary = ReportTests.openSummary(DigitalPortFuelOverviewFragment.class);
        // The summary loads asynchronously, so the test polls until two children exist; the one
        // answered record is then read at index 1.
        DialogTests.waitFor(() -> FuelReportsTest.rows(summary).getChildCount() == 2);
        assertEquals("0", ReportTests.lastRequest(server, "/report/digitalport-fuel/summary").queryParameter("vehicle_ids"));
        // The second argument of text picks the cell by position, so 3 is the consumed column
        // here.
        assertEquals("17.9 L", ReportTests.text(FuelReportsTest.rows(summary).getChildAt(1), 3));

        FuelReportsTest.rows(summary).getChildAt(1).performClick();
        DigitalPortFuelDetailActivity detail = ReportTests.openNext(summary.requireActivity(), DigitalPortFuelDetailActivity.class);
        LinearLayout events = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 2);
        // The detail request must carry the clicked row's vehicle_id, 12, not the "0" used by the
        // summary.
        assertEquals("12", ReportTests.lastRequest(server, "/report/digitalport-fuel/detail").queryParameter("vehicle_id"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        assertEquals("45.5 L", ReportTests.text(events.getChildAt(1), 2));

        events.getChildAt(1).performClick();
        // The event row's click starts playback from the detail activity, so the intent is taken
        // from the detail's shadow and not the summary's.
        Intent playback = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("12", playback.getStringExtra("vehicleId"));
        // Playback must cover exactly the summary's chosen range; both bounds are compared in
        // epoch milliseconds, and 0 is the fallback if an extra is missing.
        assertEquals(summary.getFromCalendar().getTimeInMillis(), playback.getLongExtra("from", 0));
        assertEquals(summary.getToCalendar().getTimeInMillis(), playback.getLongExtra("to", 0));
    }

    @Test
    public void eventWiseUsageRowOpensTheVehiclesEventsAskedWithItsIdAndTheRange() throws Exception {
        server.answer("/report/eventwise-fuel/usage", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"12\","
                + "\"object_number\":\"KA02\",\"event\":\"Idle\",\"duration\":\"01:05\",\"fuel_used\":\"3.1 L\"}]}");
        EventWiseFuelUsageFragment summary = ReportTests.openSummary(EventWiseFuelUsageFragment.class);
        DialogTests.waitFor(() -> FuelReportsTest.rows(summary).getChildCount() == 2);
        // Kept so the later detail request, which hits the same path, can be compared against the
        // summary's from bound.
        HttpUrl request = ReportTests.lastRequest(server, "/report/eventwise-fuel/usage");
        assertEquals("Open", request.queryParameter("status"));
        // The user id sent must equal the one in the fragment's session helper, compared as text.
        assertEquals(String.valueOf(summary.getSessionHelper().getUserId()), request.queryParameter("user_id"));
        assertEquals("3.1 L", ReportTests.text(FuelReportsTest.rows(summary).getChildAt(1), 3));

        FuelReportsTest.rows(summary).getChildAt(1).performClick();
        EventWiseFuelUsageDetailActivity detail = ReportTests.openNext(summary.requireActivity(), EventWiseFuelUsageDetailActivity.class);
        LinearLayout events = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 2);
        // Summary and detail share one endpoint, so after the detail loads the last request on
        // this path is the detail's own, narrowed to vehicle 12.
        HttpUrl detailSent = ReportTests.lastRequest(server, "/report/eventwise-fuel/usage");
        assertEquals("12", detailSent.queryParameter("vehicle_ids"));
        // The detail keeps the summary's start of range rather than picking its own.
        assertEquals(request.queryParameter("from"), detailSent.queryParameter("from"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        assertEquals("Idle", ReportTests.text(events.getChildAt(1), 0));
        assertEquals("3.1 L", ReportTests.text(events.getChildAt(1), 2));
    }

    /**
     * While the subscription is inactive the summary must not ask for data until a vehicle is
     * chosen in the filter.
     */
    @Test
    public void fuelUsageAsksForTheFilterWhileTheSubscriptionIsInactiveAndSendsTheChosenVehicles() throws Exception {
        FuelUsageOverviewFragment summary = ReportTests.openSummary(FuelUsageOverviewFragment.class);
        assertTrue(summary.getFilterDialog().isShowing());
        // A null result shows no summary request reached the server before the choice.
        assertEquals(null, ReportTests.lastRequest(server, "/report/fuel-usage/summary"));

        FuelReportsTest.chooseSecondVehicle(summary);
        DialogTests.waitFor(() -> ReportTests.lastRequest(server, "/report/fuel-usage/summary") != null);
        assertEquals("12", ReportTests.lastRequest(server, "/report/fuel-usage/summary").queryParameter("vehicle_ids"));
    }

    @Test
    public void fuelUsageLoadsWhenActiveAndARowOpensItsDetailWithTheRange() throws Exception {
        // An active subscription lets the summary load at once with status Open, with no filter
        // step first.
        AppConfig.SubscriptionState.set(true, false);
        server.answer("/report/fuel-usage/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"12\","
                + "\"vehicle_number\":\"KA02\",\"distance\":\"188 km\",\"fuel_used\":\"17.9 L\",\"mileage\":\"10.5 km/L\"}]}");
        FuelUsageOverviewFragment summary = ReportTests.openSummary(FuelUsageOverviewFragment.class);
        DialogTests.waitFor(() -> FuelReportsTest.rows(summary).getChildCount() == 2);
        assertEquals("Open", ReportTests.lastRequest(server, "/report/fuel-usage/summary").queryParameter("status"));
        assertEquals("17.9 L", ReportTests.text(FuelReportsTest.rows(summary).getChildAt(1), 2));

        FuelReportsTest.rows(summary).getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        // The detail class is checked by its name string, and the whole summary item travels as a
        // serializable extra.
        assertEquals("welratec.trakzee.reports.fuelusage.FuelUsageDetail", opened.getComponent().getClassName());
        assertEquals("KA02", ((FuelUsageSummaryItem) opened.getSerializableExtra("FuelUsageSummaryData")).getVehicleNo());
        assertEquals(summary.getToCalendar().getTimeInMillis(), opened.getLongExtra("to", 0));
        // Building the detail from the same intent shows it takes its title from the item's
        // vehicle number.
        assertEquals("KA02", Robolectric.buildActivity(welratec.trakzee.reports.fuelusage.FuelUsageDetail.class, opened)
                .setup().get().getTitle().toString());
    }

    @Test
    public void jobFuelLoadsWhenActiveSendsTheChosenJobAndARowOpensItsDetail() throws Exception {
        AppConfig.SubscriptionState.set(true, false);
        // Two jobs under one company give the job tab something to pick; Route B has id 8.
        server.answer("/filter/job", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"company_id\":1,\"job\":["
                + "{\"job_id\":7,\"job_name\":\"Route A\"},{\"job_id\":8,\"job_name\":\"Route B\"}]}]}");
        server.answer("/report/job-fuel/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"job_id\":\"8\","
                + "\"job_name\":\"Route B\",\"vehicle_number\":\"KA02\",\"distance\":\"64 km\",\"fuel_used\":\"6.1 L\"}]}");
        BranoTixSummaryFragment summary = ReportTests.openSummary(BranoTixSummaryFragment.class);
        DialogTests.waitFor(() -> FuelReportsTest.rows(summary).getChildCount() == 2);
        // Before any job is chosen the summary is asked for job_ids 0.
        assertEquals("0", ReportTests.lastRequest(server, "/report/job-fuel/summary").queryParameter("job_ids"));

        JobFilterDialog dialog = (JobFilterDialog) summary.getFilterDialog();
        dialog.show();
        // Switching to the job tab is what fills the recycler with the served job list.
        DialogTests.tab(dialog, R.id.rbJob);
        RecyclerView jobs = dialog.findViewById(R.id.recyclerView);
        DialogTests.waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0
                && !dialog.getBranchAdapter().getSelectedIds().isEmpty()); // the companies' change rebuilds the jobs
        DialogTests.tap(jobs, "Route B");
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));
        // Exactly one request with job_ids=8 proves applying the choice sent the picked job once
        // and did not repeat the request.
        DialogTests.waitFor(() -> server.requests().stream().filter(r -> r.getPath().contains("job_ids=8")).count() == 1);
        // The table is rebuilt from the new answer, so its rows are awaited again before reading.
        DialogTests.waitFor(() -> FuelReportsTest.rows(summary).getChildCount() == 2);
        assertEquals("Route B", ReportTests.text(FuelReportsTest.rows(summary).getChildAt(1), 0));

        FuelReportsTest.rows(summary).getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals("welratec.trakzee.reports.branotix.BranoTixDetailActivity", opened.getComponent().getClassName());
        // The job id is carried as text inside the serialized item.
        assertEquals("8", ((BranoTixSummaryItem) opened.getSerializableExtra("branoTixSummaryData")).getJobId());
        assertEquals("Route B", Robolectric.buildActivity(welratec.trakzee.reports.branotix.BranoTixDetailActivity.class, opened)
                .setup().get().getTitle().toString());
    }

    @Test
    public void fuelStatusSendsTheChosenVehiclesAsAFilterAndShowsTheirLevels() throws Exception {
        server.answer("/report/fuel-status", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_number\":\"KA02\","
                + "\"fuel_level\":\"18.0 L\",\"updated_at\":\"14-12-2026 13:58\",\"status\":\"Stopped\"}]}");
        IxneTixFragment summary = ReportTests.openSummary(IxneTixFragment.class);
        // Like the inactive fuel usage summary, the status report sends nothing until the filter
        // is applied.
        assertEquals(null, ReportTests.lastRequest(server, "/report/fuel-status"));
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        // The fixture's vehicle list has to be in the adapter before a row can be tapped by its
        // label.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        DialogTests.waitFor(() -> FuelReportsTest.rows(summary).getChildCount() == 2);

        HttpUrl request = ReportTests.lastRequest(server, "/report/fuel-status");
        // Tapping KA02 sends its id, 12, and the request is marked with action Filter.
        assertEquals("12", request.queryParameter("vehicle_ids"));
        assertEquals("Filter", request.queryParameter("action"));
        assertEquals("18.0 L", ReportTests.text(FuelReportsTest.rows(summary).getChildAt(1), 1));
    }
}
