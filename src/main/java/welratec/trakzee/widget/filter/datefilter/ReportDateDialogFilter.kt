/*
 * Shows three range titles in a plain ListView. On a tap it returns that range to the caller
 * through setResult and closes. The list position picks the range, so the order of the titles must
 * match the offsets in choose.
 */
package welratec.trakzee.widget.filter.datefilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.bpntrack.bpntrackv2.R
import java.util.Calendar

/**
 * The date filter of the detail screens: a list of ranges; the one tapped goes back as "from" and
 * "to" (millis) with its position as "datePosition".
 */
class ReportDateDialogFilter : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        val titles = listOf(R.string.today, R.string.last_7_days, R.string.last_30_days).map { getString(it) }
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, titles)
        list.setOnItemClickListener { _, _, position, _ -> choose(position) }
        setContentView(list)
    }

    /** Today from midnight, or the last 7 or 30 days, up to now. */
    private fun choose(position: Int) {
        val to = Calendar.getInstance()
        val from = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Each range counts today as a whole day. Position 1 goes back 6 days from midnight,
            // so a tap on a Wednesday afternoon gives Thursday of the week before at 00:00 up to
            // now. Position 2 goes back 29 days, for 30 in all, and any other position stays at
            // today's midnight.
            add(Calendar.DAY_OF_YEAR, if (position == 1) -6 else if (position == 2) -29 else 0)
        }
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("from", from.timeInMillis)
            .putExtra("to", to.timeInMillis)
            .putExtra("datePosition", position))
        finish()
    }
}
