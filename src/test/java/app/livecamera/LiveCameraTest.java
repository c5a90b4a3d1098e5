/*
 * Robolectric tests for the live camera screens. Each screen is reached by tapping a titled entry
 * in the launcher and then following the intents it starts. A FleetServer answers the playback
 * request and file-list calls, and its address is saved as the device IP so stream URLs can be
 * checked against its port. RxJava's computation scheduler is swapped for a TestScheduler, so the
 * playback screen's polling moves on only when a test advances time. The image tests add a second
 * server that serves one PNG, and the snapshot test also runs a local MQTT broker with a client
 * that answers as the camera device.
 */
package app.livecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.launcher.LauncherActivity;

import cn.nodemedia.NodePlayerView;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dialog.LocalBroker;

import fleetserver.FleetServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.main.livecamera.mdvr.LiveImageActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoLandscapeActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity;
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoActivity;
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity;
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gFullScreenImageActivity;

/** The live camera screens, opened from the launcher on vehicle 11's four-channel camera. */
@RunWith(RobolectricTestRunner.class)
public class LiveCameraTest {
    /**
     * One file on channel 2. Its from_time becomes the last part of the stream URL in the playback
     * test.
     */
    private static final String FILES = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"FILE_LIST\":[{\"channel_id\":2,\"duration\":\"00:05:00\","
            + "\"from_date_time\":\"09:00\",\"to_date_time\":\"09:05\",\"filename\":\"a.mp4\",\"from_time\":1797238800,\"to_time\":1797239100}]}}";

    private FleetServer server;
    /** The playback screen's poll timer, run on by the test. */
    private final TestScheduler timer = new TestScheduler();

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // The IP address is set to the server's host:port, which the playback stream URL is later
        // built on.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setIpAddress("127.0.0.1:" + server.port());
        // REQUEST_ID 7 is what the file-list call must then send as request_id.
        server.answer("/mdvr/playback/request", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"REQUEST_ID\":7}}");
        server.answer("/mdvr/playback/files", FILES);
        // Every computation timer now runs on this scheduler, so nothing fires until advanceTimeBy
        // is called. The handler is cleared in stopServer so later tests get the normal scheduler
        // back.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
    }

    @After
    public void stopServer() throws Exception {
        // The handler is cleared before the server shuts down, so no test leaves the TestScheduler
        // installed.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        server.shutdown();
    }

    /** Taps the launcher's screen of this title and starts what it opens. */
    private static <A extends Activity> A open(String title, Class<A> screen) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's ListView is found by layout position, as the first child of the content
        // view's first child.
        ListView list = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Position is the index of the first Screen with exactly this title. get() throws if no
        // such screen is registered.
        int position = LauncherActivity.SCREENS.indexOf(LauncherActivity.SCREENS.stream()
                .filter(s -> s.title.equals(title)).findFirst().get());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Only the next intent the launcher started is used, and start checks that it targets the
        // expected class.
        return start(screen, shadowOf(launcher).getNextStartedActivity());
    }

    private static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // Fails early when a tap opened a different screen than the one the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // Idling the main looper lets posted adapter updates land before layout.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // A tall fixed layout makes the list bind every row without scrolling, so a child index
        // equals its adapter position.
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(position);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    private HttpUrl last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : server.requests()) {
            // The "?" matches only calls to exactly this path that carry a query. The loop keeps
            // overwriting found, so the latest match is returned.
            if (request.getPath().startsWith(path + "?")) {
                found = request;
            }
        }
        return found.getRequestUrl();
    }

    @Test
    public void snapshotsListTheVehiclesChannelsAndARowOpensThatChannel() {
        LiveVideoSnapshotActivity snapshots = open("Live camera snapshots", LiveVideoSnapshotActivity.class);
        RecyclerView list = snapshots.findViewById(R.id.recyclerView);

        // Four channel rows, labelled with two-digit numbers.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Channel 01", text(row(list, 0)));
        row(list, 2).performClick();
        Intent opened = shadowOf(snapshots).getNextStartedActivity();
        // Row 2 passes channel "03" as a string and vehicle 11 as an int extra. The image screen
        // titles itself from that channel.
        assertEquals("03", opened.getStringExtra("channelNumber"));
        assertEquals(11, opened.getIntExtra("vehicleId", 0));
        assertEquals("Channel 03", start(LiveImageActivity.class, opened).getTitle().toString());
    }

    @Test
    public void aChannelsFileListedForTheVehiclePlaysItsStream() throws Exception {
        PlaybackVideoChannelListActivity channels = open("Playback video channels", PlaybackVideoChannelListActivity.class);
        RecyclerView list = channels.findViewById(R.id.rvChannelList);
        assertEquals("Channel 02", text(row(list, 1)));
        row(list, 1).performClick();
        PlaybackVideoActivity files = start(PlaybackVideoActivity.class, shadowOf(channels).getNextStartedActivity());
        RecyclerView rows = files.findViewById(R.id.recyclerView);
        // The adapter may be set only after the request and file-list answers arrive, hence the
        // null check.
        DialogTests.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        HttpUrl asked = last("/mdvr/playback/request");
        assertEquals("11", asked.queryParameter("vehicle_id"));
        // The file list is first asked for with request_type history_list on channel 02. The
        // returned id 7 then keys the file-list call.
        assertEquals("history_list", asked.queryParameter("request_type"));
        assertEquals("02", asked.queryParameter("channel"));
        assertEquals("7", last("/mdvr/playback/files").queryParameter("request_id"));
        // The row joins from_date_time and to_date_time with " - ".
        assertEquals("09:00 - 09:05", text(row(rows, 0)));

        row(rows, 0).performClick();
        DialogTests.waitFor(() -> shadowOf(files).peekNextStartedActivity() != null);
        // Tapping a file sends a second request, of type history, before the player opens.
        assertEquals("history", last("/mdvr/playback/request").queryParameter("request_type"));
        LiveVideoLandscapeActivity player = start(LiveVideoLandscapeActivity.class, shadowOf(files).getNextStartedActivity());
        NodePlayerView view = (NodePlayerView) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The stream URL is built on the saved IP and port, with channel 02 and the file's
        // from_time 1797238800 at the end.
        assertEquals("rtmp://127.0.0.1:" + server.port() + "/live/live_356000000000011_02_00_1797238800",
                view.getPlayer().getInputUrl());
        assertTrue(view.getPlayer().isPlaying());
    }

    @Test
    public void aFileListStillEmptyAfterFivePollsShowsNoData() throws Exception {
        // This answer replaces the one set in setup, so every poll comes back empty.
        server.answer("/mdvr/playback/files", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"FILE_LIST\":[]}}");
        PlaybackVideoChannelListActivity channels = open("Playback video channels", PlaybackVideoChannelListActivity.class);
        row(channels.findViewById(R.id.rvChannelList), 0).performClick();
        PlaybackVideoActivity files = start(PlaybackVideoActivity.class, shadowOf(channels).getNextStartedActivity());
        TextView noData = files.findViewById(R.id.layNoData);
        // Each turn runs the ten-second wait on, so the screen polls again until it gives up.
        DialogTests.waitFor(() -> {
            // Each turn moves the swapped scheduler on by ten seconds, which releases one more
            // poll.
            timer.advanceTimeBy(10, TimeUnit.SECONDS);
            return noData.getVisibility() == View.VISIBLE;
        });
        // Exactly five file-list calls are made before the no-data view shows, and the empty list
        // is then hidden.
        assertEquals(5, server.requests().stream().filter(r -> r.getPath().startsWith("/mdvr/playback/files")).count());
        assertEquals(View.GONE, files.findViewById(R.id.recyclerView).getVisibility());
    }

    /** A second stand-in server that serves media/event1.png. */
    private static FleetServer media() throws Exception {
        // Builds a temporary folder holding media/event1.png, copied from the stubs folder, so the
        // new server serves the image at /media/event1.png.
        File folder = Files.createTempDirectory("media").toFile();
        new File(folder, "media").mkdir();
        Files.copy(new File("stubs/example/media/event1.png").toPath(), new File(folder, "media/event1.png").toPath());
        FleetServer media = new FleetServer();
        media.start(folder);
        return media;
    }

    @Test
    public void theFullScreenImageShowsTheImageThatTheServerServes() throws Exception {
        FleetServer media = media();
        try {
            // Pointing the base URL at the media server makes the image screen load from it. The
            // first request that server receives must be the PNG path.
            AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setBaseUrl(media.url());
            Live2g4gFullScreenImageActivity screen = open("2G/4G camera image", Live2g4gFullScreenImageActivity.class);
            ImageView image = screen.findViewById(R.id.ivFullScreen);
            DialogTests.waitFor(() -> image.getDrawable() != null);
            // The loading indicator is gone once the drawable is set.
            assertEquals(View.GONE, screen.findViewById(R.id.loadingImage).getVisibility());
            assertEquals("/media/event1.png", media.requests().get(0).getPath());
            assertEquals("KA01 AB 1234, front", ((TextView) screen.findViewById(R.id.imageCaption)).getText().toString());
        } finally {
            media.shutdown();
        }
    }

    @Test
    public void aChannelsTapShowsTheImageThatTheAnswerNames() throws Exception {
        // Starts a local broker and points the app's MQTT settings at it, with MQTT turned on,
        // before any screen opens.
        LocalBroker broker = new LocalBroker(RuntimeEnvironment.getApplication());
        AppPreferences preferences = AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication());
        preferences.setMqttEnable(true);
        preferences.setRabbitMqttInfo(broker.info());
        FleetServer media = media();
        // The Paho callback thread writes to this list while the test thread reads it, hence a
        // copy-on-write list.
        List<String> asked = new CopyOnWriteArrayList<>();
        // The channel's device: answers the request on the topic of the uuid that it names.
        MqttAsyncClient device = new MqttAsyncClient(broker.uri(), "device", new MemoryPersistence());
        try {
            device.connect().waitForCompletion();
            // The + wildcard catches a request on any device's topic. The reply goes to snapshot/
            // plus the uuid named in the request, and its imageUrl points at the PNG on the media
            // server.
            device.subscribe("snapshot/request/+", 1, (topic, message) -> {
                JsonObject request = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
                asked.add(topic + " " + request.get("channel").getAsString());
                String answer = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"imageUrl\":\"" + media.url() + "media/event1.png\"}}";
                device.publish("snapshot/" + request.get("uuid").getAsString(), answer.getBytes(StandardCharsets.UTF_8), 1, false);
            }).waitForCompletion();
            LiveVideoSnapshotActivity snapshots = open("Live camera snapshots", LiveVideoSnapshotActivity.class);
            // Row 1 is channel 02, which is what the single recorded request must name.
            row(snapshots.findViewById(R.id.recyclerView), 1).performClick();
            LiveImageActivity screen = start(LiveImageActivity.class, shadowOf(snapshots).getNextStartedActivity());
            ImageView image = screen.findViewById(R.id.ivFullScreen);
            DialogTests.waitFor(() -> image.getDrawable() != null);
            // Exactly one request was made, on the expected topic and for channel 02.
            assertEquals(List.of("snapshot/request/356000000000011 02"), asked);
            assertEquals("/media/event1.png", media.requests().get(0).getPath());
            device.disconnect().waitForCompletion();
        } finally {
            // The media server and the broker are stopped even when an assertion above fails.
            media.shutdown();
            broker.stop();
        }
    }
}
