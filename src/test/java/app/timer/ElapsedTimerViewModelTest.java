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

    private static long latest(ElapsedTimerViewModel model, long expected) throws InterruptedException {
        for (int i = 0; i < 50 && !Long.valueOf(expected).equals(model.getElapsedSeconds().getValue()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.getElapsedSeconds().getValue();
    }

    @Test
    public void ticksPublishWholeSecondsSinceCreationUntilCleared() throws Exception {
        ViewModelStore store = new ViewModelStore();
        ElapsedTimerViewModel model = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory())
                .get(ElapsedTimerViewModel.class);
        model.startTimer(0, 10);
        model.startTimer(0, 100000);
        assertEquals(0L, latest(model, 0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        assertEquals(2L, latest(model, 2));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals(3L, latest(model, 3));

        store.clear();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(3), model.getElapsedSeconds().getValue());
    }
}
