/*
 * Publishes the whole seconds elapsed since the view model was created through a LiveData that a
 * background Timer updates. startTimer schedules the updates once, and onCleared cancels them when
 * the view model is cleared.
 */
package app.timer;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Timer;
import java.util.TimerTask;

public final class ElapsedTimerViewModel extends ViewModel {

    private Timer timer;

    /**
     * Taken when the view model is created, not when startTimer is called, so the first posted
     * value already includes the initial delay.
     */
    private final long startTime = SystemClock.elapsedRealtime();

    private final MutableLiveData<Long> _elapsedSeconds = new MutableLiveData<>();

    public final MutableLiveData<Long> getElapsedSeconds() {
        return _elapsedSeconds;
    }

    public final void startTimer(long delay,long period) {
        // Only the first call schedules anything; later calls are ignored, even with a different
        // delay or period.
        if (this.timer == null) {
            this.timer = new Timer();

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Seconds since the view model was created; posted because this runs on the timer thread
                    long elapsed = (SystemClock.elapsedRealtime() - startTime) / 1000;
                    getElapsedSeconds().postValue(elapsed);
                }
            };
            // Runs first after delay ms, then every period ms at a fixed rate.
            this.timer.scheduleAtFixedRate(task, delay, period);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (this.timer != null) {
            // Stops further runs once the view model is cleared.
            this.timer.cancel();
        }
    }
}
