package welratec.trakzee.extra

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Writes dates as text in the pattern given, in the device's time zone. */
object DateFormatter {

    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    /** The name the Kotlin screens call formatDate by. */
    fun format(pattern: String, date: Date): String = formatDate(pattern, date)

    /** The user's time format pattern. */
    fun getTimeFormat(preferences: AppPreferences): String = preferences.timeFormatPattern

    // The command history's day.

    /** The day's first moment. */
    fun getStartOfDay(calendar: Calendar): Date = day(calendar, 0, 0, 0, 0)

    /** The day's last second. */
    fun getEndOfDay(calendar: Calendar): Date = day(calendar, 23, 59, 59, 999)

    private fun day(calendar: Calendar, hour: Int, minute: Int, second: Int, millisecond: Int): Date {
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, hour)
        day.set(Calendar.MINUTE, minute)
        day.set(Calendar.SECOND, second)
        day.set(Calendar.MILLISECOND, millisecond)
        return day.time
    }

    /** A time in milliseconds, in the pattern given. */
    fun formatDate(pattern: String, millis: Long): String = formatDate(pattern, Date(millis))

    /** The same, as the offline payment's cheque date calls it. */
    fun format(pattern: String, millis: Long): String = formatDate(pattern, millis)

    /** A date as the server takes it, "yyyy-MM-dd HH:mm:ss". */
    fun formatServerDate(date: Date): String = formatDate("yyyy-MM-dd HH:mm:ss", date)
}
