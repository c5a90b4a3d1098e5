/*
 * Writes one debug log line for each call, tagged TimerLogger, with the task text and the current
 * time in milliseconds since the epoch.
 */
package timer

import android.util.Log

/** Logs what a timer tick starts, so the ticks can be followed in the log. */
object TimerLogger {
    @JvmStatic
    fun log(task: String) {
        Log.d("TimerLogger", "tick: $task at ${System.currentTimeMillis()}")
    }
}
