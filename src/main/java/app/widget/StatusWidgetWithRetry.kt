/*
 * A FrameLayout base for dashboard widgets that holds an optional retry callback, which stays null
 * until a caller sets it.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A dashboard widget's frame: its content, and what a tap does when the content failed to load (retry). */
open class StatusWidgetWithRetry(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var onRetryClick: (() -> Unit)? = null
}
