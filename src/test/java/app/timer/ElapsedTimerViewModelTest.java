/*
 * Checks that ElapsedTimerViewModel publishes whole seconds of fake elapsed time and stops
 * publishing once its ViewModelStore is cleared. ShadowSystemClock moves time only when the test
 * advances it, and latest polls while idling the main looper so that posted updates are delivered.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ElapsedTimerViewModelTest {

    /** Waits, a minute at most, for the timer to publish expected; returns the latest value. */
    private static long latest(ElapsedTimerViewModel model, long expected) throws InterruptedException {
        // The deadline uses real time, because the shadow clock stands still between advances; on
        // a timeout the latest value is still returned, so the assert shows what was actually
        // published.
        long until = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!Long.valueOf(expected).equals(model.getElapsedSeconds().getValue()) && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.getElapsedSeconds().getValue();
    }

    private static ElapsedTimerViewModel model(ViewModelStore store) {
        return new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(ElapsedTimerViewModel.class);
    }

    @Test
    public void ticksPublishWholeSecondsSinceCreationUntilCleared() throws Exception {
        ViewModelStore store = new ViewModelStore();
        ElapsedTimerViewModel model = model(store);
        // Starting twice, the second time with another value, must leave the counting as it was
        // for the checks below.
        model.startTimer(0, 10);
        model.startTimer(0, 100000);
        assertEquals(0L, latest(model, 0));
        // 2.5 seconds publishes 2, so part-seconds are dropped rather than rounded.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        assertEquals(2L, latest(model, 2));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals(3L, latest(model, 3));

        // Clearing the store ends the model; the check at the end shows its value stays 3 after
        // the witness has counted six more seconds.
        store.clear();
        // A second timer, still running, shows when ticks after the clear (two of its own) have had their time.
        ViewModelStore witnessStore = new ViewModelStore();
        ElapsedTimerViewModel witness = model(witnessStore);
        witness.startTimer(0, 10);
        assertEquals(0L, latest(witness, 0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(5L, latest(witness, 5));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals(6L, latest(witness, 6));
        witnessStore.clear();
        assertEquals(Long.valueOf(3), model.getElapsedSeconds().getValue());
    }
}
