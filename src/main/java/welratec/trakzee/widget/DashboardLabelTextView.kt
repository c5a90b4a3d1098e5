package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The text of a dashboard chart's popup. */
class DashboardLabelTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
