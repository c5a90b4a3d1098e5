package welratec.trakzee.extra

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Writes dates as text in the pattern given, in the device's time zone. */
object DateFormatter {

    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    /** The name the Kotlin screens call formatDate by. */
    fun format(pattern: String, date: Date): String = formatDate(pattern, date)
}
