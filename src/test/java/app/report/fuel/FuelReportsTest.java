package app.report.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.launcher.LauncherActivity;
import app.launcher.ReportHostActivity;
import app.report.fuelfilldrain.FuelFillDrainSummaryFragment;

import base.BaseReportFragment;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import fuelconsumption.FuelConsumptionSummaryFragment;
import fueleconomy.FuelEconomySummaryFragment;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.models.FuelFillDrainSummaryItem;
import welratec.trakzee.reports.fueleconomy.FuelEconomyDetailActivity;
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainDetailActivityNew;

@RunWith(RobolectricTestRunner.class)
public class FuelReportsTest {
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Taps the launcher's screen of this class and gives the fragment shown in the report host. */
    static <F extends Fragment> F open(Class<F> screen) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                launcher.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int position = -1;
        for (int i = 0; i < LauncherActivity.SCREENS.size(); i++) {
            if (LauncherActivity.SCREENS.get(i).target == screen) {
                position = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        ReportHostActivity host = Robolectric.buildActivity(ReportHostActivity.class, opened).setup().get();
        return screen.cast(host.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    static LinearLayout rows(BaseReportFragment<?> summary) {
        return summary.getBinding().layTable.fixTableLayout.getRows();
    }

    static String text(View row, int cell) {
        return ((TextView) ((LinearLayout) ((LinearLayout) row).getChildAt(cell)).getChildAt(1)).getText().toString();
    }

    private HttpUrl sent(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().startsWith(path + "?")) {
                found = request;
            }
        }
        return found == null ? null : found.getRequestUrl();
    }

    /** Chooses vehicle KA02 (id 12) in the filter that the summary shows first, and applies it. */
    private static void chooseSecondVehicle(BaseReportFragment<?> summary) throws Exception {
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
    }

    @Test
    public void economySummaryRowOpensTheVehiclesTripsAndATripOpensItsPlayback() throws Exception {
        server.answer("/report/fuel-economy/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"12\","
                + "\"vehicle_number\":\"KA02\",\"vehicle_type\":\"Car\",\"speed_unit\":\"km/h\",\"distance\":\"188 km\","
                + "\"fuel_consumed\":\"17.9 L\",\"economy\":\"10.5 km/L\"}]}");
        server.answer("/report/fuel-economy/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"date\":\"14-12-2026\","
                + "\"from_time\":\"08:05\",\"to_time\":\"10:40\",\"from_millis\":1797235500000,\"to_millis\":1797244800000,"
                + "\"distance\":\"96.4 km\",\"fuel_consumed\":\"11.2 L\",\"economy\":\"8.61 km/L\"}]}");
        FuelEconomySummaryFragment summary = open(FuelEconomySummaryFragment.class);
        chooseSecondVehicle(summary);
        DialogTests.waitFor(() -> rows(summary).getChildCount() == 2);
        assertEquals("12", sent("/report/fuel-economy/summary").queryParameter("vehicle_ids"));
        assertEquals("Filter", sent("/report/fuel-economy/summary").queryParameter("action"));
        assertEquals("10.5 km/L", text(rows(summary).getChildAt(1), 3));

        rows(summary).getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals("KA02", ((FuelEconomySummaryItem) opened.getSerializableExtra("fuelTripSummaryData")).getVehicleNo());
        FuelEconomyDetailActivity detail = Robolectric.buildActivity(FuelEconomyDetailActivity.class, opened).setup().get();
        LinearLayout trips = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> trips.getChildCount() == 2);
        HttpUrl detailSent = sent("/report/fuel-economy/detail");
        assertEquals("12", detailSent.queryParameter("vehicle_id"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        assertEquals("14-12-2026", text(trips.getChildAt(1), 0));

        trips.getChildAt(1).performClick();
        Intent playback = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("12", playback.getStringExtra("vehicleId"));
        assertEquals(1797235500000L, playback.getLongExtra("from", 0));
        assertEquals(1797244800000L, playback.getLongExtra("to", 0));
    }

    @Test
    public void consumptionSummaryAsksForTheFilterFirstAndSendsItsIds() throws Exception {
        server.answer("/report/fuel-consumption/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_number\":\"KA02\","
                + "\"distance\":\"188 km\",\"fuel_consumed\":\"17.9 L\",\"average\":\"10.5 km/L\"}]}");
        FuelConsumptionSummaryFragment summary = open(FuelConsumptionSummaryFragment.class);
        assertEquals(null, sent("/report/fuel-consumption/summary"));
        chooseSecondVehicle(summary);
        DialogTests.waitFor(() -> rows(summary).getChildCount() == 2);

        HttpUrl request = sent("/report/fuel-consumption/summary");
        assertEquals("12", request.queryParameter("vehicle_ids"));
        assertEquals("1", request.queryParameter("company_ids"));
        assertEquals("KA02", text(rows(summary).getChildAt(1), 0));
        assertEquals("17.9 L", text(rows(summary).getChildAt(1), 2));
    }

    @Test
    public void fillDrainSummaryLoadsAtOnceOnASavedFilterAndARowOpensItsDetail() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        server.answer("/report/fuel-fill-drain/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"11\","
                + "\"vehicle_number\":\"KA01\",\"fills\":2,\"filled\":\"80.5 L\",\"drains\":1,\"drained\":\"12.0 L\"}]}");
        FuelFillDrainSummaryFragment summary = open(FuelFillDrainSummaryFragment.class);
        DialogTests.waitFor(() -> rows(summary).getChildCount() == 2);
        HttpUrl request = sent("/report/fuel-fill-drain/summary");
        assertEquals("0", request.queryParameter("vehicle_ids"));
        assertEquals("12.0 L", text(rows(summary).getChildAt(1), 4));

        rows(summary).getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(FuelFillDrainDetailActivityNew.class.getName(), opened.getComponent().getClassName());
        assertEquals("KA01", ((FuelFillDrainSummaryItem) opened.getSerializableExtra("FuelFillDrainSummaryData")).getVehicleNo());
        assertEquals(summary.getFromCalendar().getTimeInMillis(), opened.getLongExtra("from", 0));
    }
}
