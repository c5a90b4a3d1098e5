package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.api.ApiClientHolder;
import app.api.ClientProvider;
import app.launcher.LauncherActivity;
import app.report.MapProvider;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import cameradevice.CameraDevice;

import dialog.LocalBroker;

import fleetserver.FleetServer;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

import welratec.trakzee.extra.AppPreferences;

/**
 * The program's start under Robolectric (not part of the test run; see README): launches the
 * launcher and prints what it shows; with -Dscreen=TITLE it taps that screen and prints what the
 * opened screen shows once loaded; -Dtap="A|B" then taps, in turn, the row or button showing each
 * text, following any screen that a tap opens. The app's server is the stand-in FleetServer on 127.0.0.1,
 * answering from the data folder -Ddata=FOLDER (default stubs/example).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Rx background tasks (Schedulers.io) handed out and not yet run to their end. */
    private static final AtomicInteger RX_TASKS = new AtomicInteger();
    private static int toasts;

    @Test
    public void start() throws Exception {
        String data = System.getProperty("data");
        File folder = new File(data == null ? "stubs/example" : data);
        if (data != null && !folder.isDirectory()) {
            System.err.println("No data folder " + folder + ": the fleet server answers 404 to every path");
        }
        FleetServer server = new FleetServer();
        server.start(folder);
        // the MQTT broker, with the stand-in camera devices on it (issue 35)
        LocalBroker broker = new LocalBroker(RuntimeEnvironment.getApplication());
        CameraDevice cameras = new CameraDevice(broker.uri(), server.url());
        ExecutorService threads = Executors.newCachedThreadPool();
        Scheduler counted = Schedulers.from(task -> {
            RX_TASKS.incrementAndGet();
            threads.execute(() -> {
                try {
                    task.run();
                } finally {
                    RX_TASKS.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(io -> counted);
        try {
            AppPreferences preferences = AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication());
            preferences.setBaseUrl(server.url());
            preferences.setIpAddress("127.0.0.1:" + server.port());
            preferences.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
            preferences.setPrivacyPolicyUrl(server.url() + "privacy_policy.html");
            preferences.setPaymentType(2); // the signed-in user pays prepaid (issue 25)
            preferences.setMqttEnable(true);
            preferences.setRabbitMqttInfo(broker.info());
            show();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            threads.shutdownNow();
            server.shutdown();
            cameras.stop();
            broker.stop();
        }
    }

    private static void show() throws Exception {
        Activity shown = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        String title = System.getProperty("screen", "");
        if (!title.isEmpty()) {
            int position = -1;
            for (int i = 0; i < LauncherActivity.SCREENS.size(); i++) {
                if (LauncherActivity.SCREENS.get(i).title.equalsIgnoreCase(title)) {
                    position = i;
                }
            }
            if (position < 0) {
                System.out.println("No screen titled \"" + title + "\"");
            } else {
                ListView list = findList(shown);
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                Intent next = shadowOf(shown).getNextStartedActivity();
                Class<? extends Activity> target =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(target, next).setup().get();
                waitForLoad();
                for (String text : System.getProperty("tap", "").split("\\|")) {
                    if (!text.isEmpty()) {
                        shown = tap(shown, text);
                    }
                }
            }
        }
        System.out.println(ScreenPrinter.print(shown));
    }

    /** Taps what shows text, in the open dialog if there is one; returns the screen shown after. */
    private static Activity tap(Activity shown, String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : shown.getWindow().getDecorView();
        if (!ScreenPrinter.tap(root, text)) {
            System.out.println("Nothing shows \"" + text + "\"");
        }
        waitForLoad();
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next == null) {
            return shown;
        }
        Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(target, next).setup().get();
        waitForLoad();
        return opened;
    }

    private static ListView findList(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /**
     * Runs the main looper until the screen has loaded: no Rx background task and no request to the
     * server still running, and nothing left due on the main looper (a minute at most). Then prints
     * a toast shown since the last step.
     */
    private static void waitForLoad() throws InterruptedException {
        long until = System.currentTimeMillis() + 60_000;
        while (true) {
            boolean busy = busy();
            // what ended before the check has posted its result: idle() runs it, and busy() sees what that starts
            shadowOf(Looper.getMainLooper()).idle();
            if (!busy && !busy()) {
                break;
            }
            if (System.currentTimeMillis() > until) {
                System.out.println("Still loading after a minute");
                break;
            }
            Thread.sleep(20);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("== toast\n" + ShadowToast.getTextOfLatestToast());
        }
    }

    private static boolean busy() {
        return RX_TASKS.get() > 0 || calls(ClientProvider.getClient()) + calls(ApiClientHolder.getClient()) > 0 || loadingImage();
    }

    /** A screen's image still loading (its loadingImage spinner showing), such as a snapshot asked over MQTT. */
    private static boolean loadingImage() {
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            View loading = activity.findViewById(com.bpntrack.bpntrackv2.R.id.loadingImage);
            if (loading != null && loading.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** The client's requests queued or still unanswered. */
    private static int calls(Retrofit client) {
        Dispatcher dispatcher = client == null ? null : ((OkHttpClient) client.callFactory()).dispatcher();
        return dispatcher == null ? 0 : dispatcher.queuedCallsCount() + dispatcher.runningCallsCount();
    }
}
