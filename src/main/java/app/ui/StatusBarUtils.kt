/*
 * Sets an activity's status bar to the colour resource given, resolved through ContextCompat.
 */
package app.ui

import android.app.Activity
import androidx.core.content.ContextCompat

/** Colours the status bar of a screen. */
class StatusBarUtils {
    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}
