/*
 * Runs the app for a person to look at rather than to check. One test method sets up a local
 * server, an MQTT broker with camera devices, preferences pointing the app at them, and an Rx io
 * scheduler that counts its tasks, then walks and prints screens. Shown screens are kept as a
 * stack of activity controllers, with a second stack of the intents that opened them so that
 * results can be handed back on close. After every step waitForLoad pumps the main looper until
 * network, Rx, coroutine and image work have settled. closeFinished and open then bring the stack
 * in line with what the app finished or started.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiClientHolder;
import app.api.ClientProvider;
import app.launcher.LauncherActivity;
import app.report.MapProvider;

import cameradevice.CameraDevice;

import dialog.LocalBroker;

import fleetserver.FleetServer;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Map;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

import welratec.trakzee.extra.AppPreferences;

/**
 * The program's start under Robolectric (not part of the test run; see README): launches the
 * launcher and prints what it shows; with -Dscreen=TITLE it taps that screen and prints what the
 * opened screen shows once loaded; -Dtap="A|B" then takes, in turn, each step (see tap), following
 * any screen that a step opens. -DpaymentType=N sets the user's payment type (2, prepaid, if not
 * given). The app's server is the stand-in FleetServer on 127.0.0.1, answering from the data folder
 * -Ddata=FOLDER (default stubs/example).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Rx background tasks (Schedulers.io) handed out and not yet run to their end. */
    private static final AtomicInteger RX_TASKS = new AtomicInteger();
    /**
     * Toasts already printed. waitForLoad prints only when ShadowToast's count has grown past
     * this.
     */
    private static int toasts;
    /** A step that presses back, shown by no screen. */
    private static final String BACK = "<back>";
    /** The screens opened, the one shown on top, and the intents that started those over the launcher. */
    private static final Deque<ActivityController<?>> OPENED = new ArrayDeque<>();
    /**
     * Moves in step with OPENED above the launcher: open pushes to both and closeFinished pops
     * from both.
     */
    private static final Deque<ShadowActivity.IntentForResult> STARTED = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        String data = System.getProperty("data");
        File folder = new File(data == null ? "stubs/example" : data);
        // A data folder that is named but missing is reported, and the run goes on.
        if (data != null && !folder.isDirectory()) {
            System.err.println("No data folder " + folder + ": the fleet server answers 404 to every path");
        }
        FleetServer server = new FleetServer();
        server.start(folder);
        // the MQTT broker, with the stand-in camera devices on it
        LocalBroker broker = new LocalBroker(RuntimeEnvironment.getApplication());
        CameraDevice cameras = new CameraDevice(broker.uri(), server.url());
        ExecutorService threads = Executors.newCachedThreadPool();
        // Every task handed to this scheduler is counted from hand-off until it ends, even if it
        // throws, on a cached pool; busy() reads the count.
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
        // Routes Schedulers.io() to the counting scheduler for the whole run; the finally block
        // removes the hook.
        RxJavaPlugins.setIoSchedulerHandler(io -> counted);
        try {
            AppPreferences preferences = AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication());
            preferences.setBaseUrl(server.url());
            preferences.setIpAddress("127.0.0.1:" + server.port());
            preferences.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
            preferences.setPrivacyPolicyUrl(server.url() + "privacy_policy.html");
            // the signed-in user pays prepaid unless -DpaymentType names another type
            preferences.setPaymentType(Integer.parseInt(System.getProperty("paymentType", "2")));
            // a level-1 user, who invoices admins, resellers and companies (the payment filter's chain)
            RuntimeEnvironment.getApplication().getSharedPreferences("spTrack", Context.MODE_PRIVATE).edit()
                    .putInt("userLevel", 1).commit();
            // Turns MQTT on with the local broker's details, so screens that use MQTT reach the
            // camera devices on it.
            preferences.setMqttEnable(true);
            preferences.setRabbitMqttInfo(broker.info());
            show();
        } finally {
            // Teardown runs whatever show throws. The Rx hook goes before its threads are stopped,
            // then the server, cameras and broker stop.
            RxJavaPlugins.setIoSchedulerHandler(null);
            threads.shutdownNow();
            server.shutdown();
            cameras.stop();
            broker.stop();
        }
    }

    private static void show() throws Exception {
        // The launcher is the bottom of OPENED; closeFinished never pops the last screen.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        OPENED.push(launcher);
        String title = System.getProperty("screen", "");
        if (!title.isEmpty()) {
            // An unknown title prints the launcher as it stands and stops.
            if (!ScreenPrinter.tap(launcher.get().getWindow().getDecorView(), title)) {
                System.out.println("No screen titled \"" + title + "\"");
                System.out.println(ScreenPrinter.print(launcher.get()));
                return;
            }
            waitForLoad(); // a dialog that the launcher shows loads over it
            open();
            // Steps are split on |, and empty pieces are skipped, such as the single empty one
            // from a missing -Dtap.
            for (String text : System.getProperty("tap", "").split("\\|")) {
                if (!text.isEmpty()) {
                    tap(text);
                }
            }
        }
        // Prints whichever screen ends up on top.
        System.out.println(ScreenPrinter.print(OPENED.peek().get()));
    }

    /**
     * Takes one step on the screen shown, in the open dialog if there is one: <back> presses back;
     * FIELD=TEXT types TEXT into the field whose hint or label shows FIELD; else it taps what shows
     * text, a menu item titled text, or the empty field or picker that text labels. Follows any
     * screen opened or closed.
     */
    private static void tap(String text) throws Exception {
        Activity shown = OPENED.peek().get();
        Dialog dialog = ScreenPrinter.openDialog(shown);
        // With a dialog open, steps act on its window, so its views take the tap and not the
        // screen behind.
        View root = dialog != null ? dialog.getWindow().getDecorView() : shown.getWindow().getDecorView();
        // Only an = after the first character marks typing. With a leading = or none, the text is
        // tapped.
        int field = text.indexOf('=');
        if (BACK.equals(text) && dialog != null) {
            dialog.onBackPressed();
        } else if (BACK.equals(text)) {
            shown.onBackPressed(); // the screen's own handling first: a fragment popped, a question asked
        } else if (field > 0 && ScreenPrinter.type(root, text.substring(0, field), text.substring(field + 1))) {
            System.out.println("Typed \"" + text.substring(field + 1) + "\" into " + text.substring(0, field));
        } else if (!ScreenPrinter.tap(root, text) && !tapMenuItem(root, text)
                && !ScreenPrinter.tapEmptyField(root, text)) {
            System.out.println("Nothing shows \"" + text + "\"");
        }
        // Close is checked before open, so open reads a started intent from whichever screen is
        // then on top.
        waitForLoad();
        closeFinished();
        open();
    }

    /** Opens the screen that the last step started, if any, over the one shown. */
    private static void open() throws Exception {
        // getNextStartedActivityForResult takes the intent off the shadow's list, so each start is
        // opened once. A negative request code marks a start that wants no result, which
        // closeFinished checks.
        ShadowActivity.IntentForResult next = shadowOf(OPENED.peek().get()).getNextStartedActivityForResult();
        if (next == null) {
            return;
        }
        // The covered screen is paused and stopped before the new one is set up.
        OPENED.peek().pause().stop();
        // The intent must name a component, since the class is loaded by that name.
        Class<? extends Activity> target = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
        OPENED.push(Robolectric.buildActivity(target, next.intent).setup());
        STARTED.push(next);
        waitForLoad();
    }

    /** Closes the screen shown if it has finished: it hands its result to the one below, shown again. */
    private static void closeFinished() throws Exception {
        Activity shown = OPENED.peek().get();
        // The launcher is never closed: with one screen left, a finished screen stays shown.
        if (shown.isFinishing() && OPENED.size() > 1) {
            ActivityController<?> closed = OPENED.pop();
            // Result code and data are read before destroy. They go to the screen below after its
            // restart and before its resume, and only when it started the closed screen with a
            // request code of zero or more.
            int result = shadowOf(shown).getResultCode();
            Intent data = shadowOf(shown).getResultIntent();
            closed.pause().stop().destroy();
            ActivityController<?> below = OPENED.peek().restart();
            ShadowActivity.IntentForResult started = STARTED.pop();
            if (started.requestCode >= 0) {
                shadowOf(below.get()).receiveResult(started.intent, result, data);
            }
            below.resume();
            waitForLoad();
        }
    }

    /** Taps the menu item titled text in a toolbar of root (the screen's action bar too), its overflow included. */
    private static boolean tapMenuItem(View root, String text) {
        // Walks every view under root; the first Toolbar whose menu holds a matching item performs
        // it.
        for (View view : ScreenPrinter.views(root)) {
            MenuItem item = view instanceof Toolbar ? find(((Toolbar) view).getMenu(), text) : null;
            if (item != null) {
                return ((Toolbar) view).getMenu().performIdentifierAction(item.getItemId(), 0);
            }
        }
        return false;
    }

    /** The visible item titled text in menu or its sub-menus, or null. */
    private static MenuItem find(Menu menu, String text) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Hidden items are skipped with their sub-menus, and titles match ignoring case. A
            // sub-menu is searched only when its parent's title does not match.
            MenuItem found = !item.isVisible() ? null
                    : text.equalsIgnoreCase(String.valueOf(item.getTitle())) ? item
                    : item.hasSubMenu() ? find(item.getSubMenu(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the screen has loaded: no Rx background task and no request to the
     * server still running, and nothing left due on the main looper (a minute at most). Then prints
     * a toast shown since the last step.
     */
    private static void waitForLoad() throws InterruptedException {
        // Caps the wait at a minute, after which the step goes on with whatever has loaded.
        long until = System.currentTimeMillis() + 60_000;
        while (true) {
            boolean busy = busy();
            // what ended before the check has posted its result: idle() runs it, and busy() sees what that starts
            shadowOf(Looper.getMainLooper()).idle();
            // Done only when the checks before and after idle() both find nothing; otherwise it
            // polls again every 20 ms.
            if (!busy && !busy()) {
                break;
            }
            if (System.currentTimeMillis() > until) {
                System.out.println("Still loading after a minute");
                break;
            }
            Thread.sleep(20);
        }
        // Only the latest toast's text is printed, so several toasts in one step show as the last
        // one.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("== toast\n" + ShadowToast.getTextOfLatestToast());
        }
    }

    private static boolean busy() {
        // Busy while a counted Rx task is unfinished, either Retrofit client has a queued or
        // running OkHttp call, a coroutine worker is not parked, or an image is still loading on
        // the top screen.
        return RX_TASKS.get() > 0 || calls(ClientProvider.getClient()) + calls(ApiClientHolder.getClient()) > 0
                || coroutineRunning() || loadingImage();
    }

    /** The screen's image still loading behind its progress spinner, such as a snapshot asked over MQTT. */
    private static boolean loadingImage() {
        return loadingImage(OPENED.peek().get().getWindow().getDecorView());
    }

    /** A spinner shown beside an image, in view or below it. */
    private static boolean loadingImage(View view) {
        // Leaves and groups that are not visible count as not loading, so spinners inside a gone
        // layout are ignored.
        if (!(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        boolean image = false;
        boolean spinner = false;
        // The image and the spinner must be children of one group. A match found deeper in any
        // child returns at once.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            image |= child instanceof ImageView;
            // Only an indeterminate, visible ProgressBar counts as a spinner.
            spinner |= child instanceof ProgressBar && ((ProgressBar) child).isIndeterminate() && child.getVisibility() == View.VISIBLE;
            if (loadingImage(child)) {
                return true;
            }
        }
        return image && spinner;
    }

    /** A coroutine still running on Dispatchers.IO or Default: one of their workers not parked waiting for work. */
    private static boolean coroutineRunning() {
        // Workers are found by thread name, and running is judged from the stack: any state other
        // than parked counts, even a brief one between tasks.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getName().startsWith("DefaultDispatcher-worker")
                    && !Arrays.toString(thread.getValue()).contains("CoroutineScheduler$Worker.park")) {
                return true;
            }
        }
        return false;
    }

    /** The client's requests queued or still unanswered. */
    private static int calls(Retrofit client) {
        // A client not yet built counts as no calls. The cast expects the Retrofit client's call
        // factory to be an OkHttpClient.
        Dispatcher dispatcher = client == null ? null : ((OkHttpClient) client.callFactory()).dispatcher();
        return dispatcher == null ? 0 : dispatcher.queuedCallsCount() + dispatcher.runningCallsCount();
    }
}
