/*
 * Walks the ADAS and DMS report screens through a stub fleet server. Each test opens a summary
 * fragment the way the launcher does, waits for its table to fill, clicks a row, and builds the
 * activity that click requested. It then checks the query the detail sent and what the screen
 * shows. Setup registers canned answers for every summary, detail and driver-filter path, so tests
 * only choose which screen to open and where to click. Started activities are built by hand from
 * the captured intents, since Robolectric records them rather than launching them.
 */
package app.adas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.launcher.LauncherActivity;
import app.launcher.ReportHostActivity;
import app.report.MapProvider;
import app.viewbinding.ReportDetailBinding;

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
import org.robolectric.RuntimeEnvironment;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.ADASDetailModel;
import welratec.trakzee.main.livecamera.VideoPlayerActivity;
import app.viewbinding.ActivityVideoPlayerBinding;
import welratec.trakzee.reports.adas.ADASDMSDetailActivity;
import welratec.trakzee.reports.adas.ADASDetailActivity;
import welratec.trakzee.reports.adas.ADASDetailMapActivity;
import welratec.trakzee.reports.adas.ADASImageVideoActivity;
import welratec.trakzee.reports.adas.AdasDmsDriverDetail;
import welratec.trakzee.reports.adas.AdasDmsObjectDetail;

import cn.nodemedia.NodePlayerView;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdasReportTest {
    /**
     * Created fresh before each test and shut down after it; the helpers below read its recorded
     * requests.
     */
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // The OSM provider is selected so the map screen's first overlay can be read as an
        // osmdroid Marker.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        server.answer("/report/adas_event/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"company\":\"Acme\",\"p_id\":\"501\",\"driver\":\"Ravi\",\"adas_events\":4,\"dms_events\":2}]}");
        // The image path names a file the stub never serves, so the image viewer fails to load it;
        // the video path is a stream URL that the node player is expected to play.
        server.answer("/report/adas_event/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"adas_event_detail\":["
                + "{\"vehicle_number\":\"KA01\",\"event_time\":\"09:12\",\"event_type\":\"Collision\",\"location\":\"Ring Road\",\"lat\":12.97,\"lng\":77.59,"
                + "\"image_path\":\"{server}/media/missing.png\",\"video_path\":\"rtmp://127.0.0.1/live/1\"}]}}");
        // Two vehicles shared by the object and driver summaries. The first row has a comma list
        // of two vehicle ids, which the driver detail sends on.
        String rows = "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":11,\"vehicle_no\":\"KA01\",\"entity_id\":\"31\",\"vehicle_ids\":\"11,12\",\"adas_events\":3,\"dms_events\":2},"
                + "{\"vehicle_id\":12,\"vehicle_no\":\"KA02\",\"entity_id\":\"32\",\"vehicle_ids\":\"12\",\"adas_events\":0,\"dms_events\":1}]}";
        // The first event's video URL is a path on the stub, and the {server} token ends up as the
        // stub's base URL, as the player checks show. The second is not a URL at all, which the
        // no-playback test relies on.
        String events = "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"name\":\"Ravi\",\"event_time\":\"09:12\",\"event_type\":\"Drowsiness\",\"video_url\":\"{server}/media/1.mp4\"},"
                + "{\"name\":\"Anita\",\"event_time\":\"10:02\",\"event_type\":\"Phone use\",\"video_url\":\"not a url\"}]}";
        server.answer("/report/adas_dms_object/summary", rows);
        server.answer("/report/adas_dms_object/detail", events);
        server.answer("/report/adas_dms_driver/summary", rows);
        server.answer("/report/adas_dms_driver/detail", events);
        // The driver list for the filter; the driver summary test only checks that it was
        // requested.
        server.answer("/filter/driver", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"driver\":[{\"driver_id\":21,\"driver_name\":\"Ravi\",\"branch_id\":5}]}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F open(Class<F> screen) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int position = LauncherActivity.SCREENS.indexOf(LauncherActivity.SCREENS.stream()
                .filter(s -> s.target == screen).findFirst().get());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        ReportHostActivity host = Robolectric.buildActivity(ReportHostActivity.class, opened).setup().get();
        return (F) host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static LinearLayout rows(View fixTableRows) {
        return (LinearLayout) fixTableRows;
    }

    private static View cell(View row, int cell) {
        // Each cell is a LinearLayout whose second child holds the value; tests click either that
        // view or its parent cell.
        return ((LinearLayout) ((LinearLayout) row).getChildAt(cell)).getChildAt(1);
    }

    private static String text(View row, int cell) {
        return ((TextView) cell(row, cell)).getText().toString();
    }

    /**
     * Returns the URL of the most recent request to path that has a query string. A request to the
     * bare path without "?" never matches, and null means no such request was made.
     */
    private HttpUrl last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().startsWith(path + "?")) {
                found = request;
            }
        }
        return found == null ? null : found.getRequestUrl();
    }

    /**
     * Fails early if the captured intent targets another activity, then builds the target and runs
     * its lifecycle through setup.
     */
    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void eventSummaryRowOpensTheDriversEventsAndAnEventOpensItsMapAndImage() throws Exception {
        // With a saved filter the summary loads at once; the filter test below shows that without
        // it the dialog comes first and nothing is requested.
        AppConfig.Config.setFilterSaved(true);
        AdasEventSummaryFragment summary = open(AdasEventSummaryFragment.class);
        LinearLayout table = rows(summary.getBinding().layTable.fixTableLayout.getRows());
        // One DATA entry gives two table rows, so index 1 is the data row; the same offset holds
        // for every table in this class.
        DialogTests.waitFor(() -> table.getChildCount() == 2);
        assertEquals("Ravi", text(table.getChildAt(1), 1));
        assertEquals(summary.getString(R.string.adas_event), summary.requireActivity().getTitle().toString());

        table.getChildAt(1).performClick();
        ADASDetailActivity detail = start(ADASDetailActivity.class, shadowOf(summary.requireActivity()).getNextStartedActivity());
        LinearLayout events = ((ReportDetailBinding) detail.getBinding()).content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 2);
        // The detail request carries the p_id of the clicked summary row.
        assertEquals("501", last("/report/adas_event/detail").queryParameter("p_id"));
        assertEquals("Ravi", detail.getSupportActionBar().getSubtitle());
        assertEquals("Collision", text(events.getChildAt(1), 2));

        ((View) cell(events.getChildAt(1), 0).getParent()).performClick();
        ADASDetailMapActivity map = start(ADASDetailMapActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("KA01", map.getTitle().toString());
        Marker marker = (Marker) map.getOsmMap().getOverlays().get(0);
        assertEquals(12.97, marker.getPosition().getLatitude(), 1e-6);
        // The map is centered on the event, checked with a looser tolerance than the marker
        // position.
        assertEquals(12.97, map.getOsmMap().getMapCenter().getLatitude(), 1e-3);
        map.findViewById(R.id.btnImage).performClick();
        Intent viewer = shadowOf(map).getNextStartedActivity();
        assertEquals("image", viewer.getStringExtra("imageVideoType"));
        // The viewer intent carries the driver named in the summary row as well as the media type.
        assertEquals("Ravi", viewer.getStringExtra("driverName"));
        start(ADASImageVideoActivity.class, viewer);
        // The image load is asynchronous and fails on the unserved path, so the test waits for the
        // failure toast.
        DialogTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(map.getString(R.string.fail_to_load_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingTheEventFilterLoadsTheEventSummary() throws Exception {
        AdasEventSummaryFragment summary = open(AdasEventSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        // Without a saved filter the dialog is showing and no summary request exists until Apply
        // is pressed.
        assertNull(last("/report/adas_event/summary"));
        // Waits until the dialog's vehicle list holds both vehicles before tapping one.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        dialog.<Button>findViewById(R.id.btnApply).performClick();

        LinearLayout table = rows(summary.getBinding().layTable.fixTableLayout.getRows());
        DialogTests.waitFor(() -> table.getChildCount() == 2);
        assertEquals("", last("/report/adas_event/summary").queryParameter("vehicle_ids"));
    }

    @Test
    public void theViewerPlaysTheEventsVideo() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        AdasEventSummaryFragment summary = open(AdasEventSummaryFragment.class);
        LinearLayout table = rows(summary.getBinding().layTable.fixTableLayout.getRows());
        DialogTests.waitFor(() -> table.getChildCount() == 2);
        table.getChildAt(1).performClick();
        ADASDetailActivity detail = start(ADASDetailActivity.class, shadowOf(summary.requireActivity()).getNextStartedActivity());
        LinearLayout events = ((ReportDetailBinding) detail.getBinding()).content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 2);
        ((View) cell(events.getChildAt(1), 0).getParent()).performClick();
        ADASDetailMapActivity map = start(ADASDetailMapActivity.class, shadowOf(detail).getNextStartedActivity());
        // The video button, unlike the image button, leads to the viewer in video mode.
        map.findViewById(R.id.btnVideo).performClick();

        ADASImageVideoActivity viewer = start(ADASImageVideoActivity.class, shadowOf(map).getNextStartedActivity());
        NodePlayerView player = viewer.findViewById(R.id.nodePlayerView);
        // The node player gets the event's stream URL and starts, while the image layout stays
        // hidden.
        assertEquals("rtmp://127.0.0.1/live/1", player.getPlayer().getInputUrl());
        assertTrue(player.getPlayer().isPlaying());
        assertEquals(View.GONE, viewer.findViewById(R.id.layImage).getVisibility());
    }

    @Test
    public void theViewerShowsTheImageThatTheServerServes() throws Exception {
        // A temp folder holding media/e.png is served by a second FleetServer so the viewer can
        // fetch a real image.
        File folder = Files.createTempDirectory("media").toFile();
        new File(folder, "media").mkdir();
        Files.copy(new File("stubs/example/media/event1.png").toPath(), new File(folder, "media/e.png").toPath());
        FleetServer media = new FleetServer();
        media.start(folder);
        try {
            // The event is built directly with Gson, so the viewer starts without the report
            // screens. Its image_path is the media server's base URL plus the file path.
            ADASDetailModel.AdasEventDetail event = new Gson().fromJson("{\"vehicle_number\":\"KA01\",\"image_path\":\""
                    + media.url() + "media/e.png\"}", ADASDetailModel.AdasEventDetail.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ADASImageVideoActivity.class)
                    .putExtra("adasDetailData", event).putExtra("imageVideoType", "image");
            ADASImageVideoActivity viewer = start(ADASImageVideoActivity.class, intent);
            ImageView image = viewer.findViewById(R.id.ivAdasImage);
            // A drawable appears once the download completes. After that the progress bar is gone,
            // no toast was shown, and the media server saw exactly one request.
            DialogTests.waitFor(() -> image.getDrawable() != null);
            assertEquals(View.GONE, viewer.findViewById(R.id.progressBar).getVisibility());
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals(1, media.requests().size());
        } finally {
            // Shut down even when an assertion fails, so the extra server never outlives the test.
            media.shutdown();
        }
    }

    @Test
    public void objectSummaryFilterSendsTheVehiclesAndARowOpensThatVehiclesEvents() throws Exception {
        AdasDmsObjectSummaryFragment summary = open(AdasDmsObjectSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        // Applying with the second vehicle chosen sends its id 12 and action Filter, and the table
        // fills with a data row per vehicle.
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout table = rows(summary.getBinding().layTable.fixTableLayout.getRows());
        DialogTests.waitFor(() -> table.getChildCount() == 3);
        assertEquals("12", last("/report/adas_dms_object/summary").queryParameter("vehicle_ids"));
        assertEquals("Filter", last("/report/adas_dms_object/summary").queryParameter("action"));

        table.getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        // The row click passes the summary's end time in milliseconds as the "to" extra.
        assertEquals(summary.getToCalendar().getTimeInMillis(), opened.getLongExtra("to", 0));
        AdasDmsObjectDetail detail = start(AdasDmsObjectDetail.class, opened);
        LinearLayout events = ((ReportDetailBinding) detail.getBinding()).content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 3);
        HttpUrl sent = last("/report/adas_dms_object/detail");
        // The object detail queries a single vehicle, using the row's vehicle_id and entity_id,
        // with event_type ALL.
        assertEquals("11", sent.queryParameter("vehicle_id"));
        assertEquals("31", sent.queryParameter("entity_id"));
        assertEquals("ALL", sent.queryParameter("event_type"));
        assertEquals("KA01", detail.getSupportActionBar().getSubtitle());

        // A row click opens the event detail screen.
        events.getChildAt(1).performClick();
        start(ADASDMSDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        // The fourth cell's value view opens the video player on the event's resolved URL.
        cell(events.getChildAt(1), 3).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(server.url() + "media/1.mp4", video.getStringExtra("videoUrl"));
    }

    @Test
    public void anEventWhoseVideoUrlIsNotAUrlPlaysNothing() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        AdasDmsObjectSummaryFragment summary = open(AdasDmsObjectSummaryFragment.class);
        LinearLayout table = rows(summary.getBinding().layTable.fixTableLayout.getRows());
        DialogTests.waitFor(() -> table.getChildCount() == 3);
        table.getChildAt(1).performClick();
        AdasDmsObjectDetail detail = start(AdasDmsObjectDetail.class, shadowOf(summary.requireActivity()).getNextStartedActivity());
        LinearLayout events = ((ReportDetailBinding) detail.getBinding()).content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 3);

        // The second event's video URL is not a URL, so clicking its play cell starts no activity.
        cell(events.getChildAt(2), 3).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void driverSummaryRowOpensThatDriversEventsOverItsVehicles() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        AdasDmsDriverSummaryFragment summary = open(AdasDmsDriverSummaryFragment.class);
        LinearLayout table = rows(summary.getBinding().layTable.fixTableLayout.getRows());
        DialogTests.waitFor(() -> table.getChildCount() == 3);
        assertEquals("KA01", text(table.getChildAt(1), 0));
        // The driver summary fetches the driver filter list as it opens.
        assertTrue(last("/filter/driver") != null);

        table.getChildAt(1).performClick();
        AdasDmsDriverDetail detail = start(AdasDmsDriverDetail.class, shadowOf(summary.requireActivity()).getNextStartedActivity());
        LinearLayout events = ((ReportDetailBinding) detail.getBinding()).content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 3);
        HttpUrl sent = last("/report/adas_dms_driver/detail");
        assertEquals("31", sent.queryParameter("entity_id"));
        // Unlike the object detail, the driver detail sends the row's whole vehicle_ids list
        // rather than one vehicle_id.
        assertEquals("11,12", sent.queryParameter("vehicle_ids"));
        assertEquals("Phone use", text(events.getChildAt(2), 2));

        ((View) cell(events.getChildAt(1), 0).getParent()).performClick();
        start(ADASDMSDetailActivity.class, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void driverEventsPlayOpensThePlayerOnTheEventsVideo() throws Exception {
        AppConfig.Config.setFilterSaved(true);
        AdasDmsDriverSummaryFragment summary = open(AdasDmsDriverSummaryFragment.class);
        LinearLayout table = rows(summary.getBinding().layTable.fixTableLayout.getRows());
        DialogTests.waitFor(() -> table.getChildCount() == 3);
        table.getChildAt(1).performClick();
        AdasDmsDriverDetail detail = start(AdasDmsDriverDetail.class, shadowOf(summary.requireActivity()).getNextStartedActivity());
        LinearLayout events = ((ReportDetailBinding) detail.getBinding()).content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> events.getChildCount() == 3);

        // The play cell starts the video player, and once set up its video view holds the event's
        // URL and is playing.
        cell(events.getChildAt(1), 3).performClick();
        VideoPlayerActivity player = start(VideoPlayerActivity.class, shadowOf(detail).getNextStartedActivity());
        ActivityVideoPlayerBinding binding = (ActivityVideoPlayerBinding) player.getBinding();
        assertEquals(server.url() + "media/1.mp4", shadowOf(binding.videoView).getVideoPath());
        assertTrue(binding.videoView.isPlaying());
    }
}
