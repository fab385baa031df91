/*
 * Each formatting call builds a fresh SimpleDateFormat in the default locale, so no formatter is
 * shared between threads. The day checks compare times with the current clock or with device-zone
 * midnight from getStartOfDay. Many methods are aliases that return the same pattern or reach the
 * same formatter.
 */
package app.util.datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date formatting and day arithmetic on epoch milliseconds. Patterns follow the app's
 * "yyyy/MM/dd" date and "yyyy/MM/dd HH:mm" date-time forms.
 */
object DateFormatUtils {

    const val DATE_PATTERN = "yyyy/MM/dd"
    const val DATE_TIME_PATTERN = "yyyy/MM/dd HH:mm"
    /**
     * This is a fixed 24 hours, so day arithmetic here is elapsed time; a calendar day across a
     * daylight-saving change can be longer or shorter.
     */
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    @JvmStatic
    fun getPattern(pattern: String): String = pattern

    @JvmStatic
    fun getDatePattern(): String = DATE_PATTERN

    @JvmStatic
    fun getDefaultPattern(): String = DATE_PATTERN

    @JvmStatic
    fun getDefaultDateFormat(): String = DATE_PATTERN

    @JvmStatic
    @JvmOverloads
    fun formatDate(timeMillis: Long, pattern: String = DATE_PATTERN, timeZone: TimeZone = TimeZone.getDefault()): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(Date(timeMillis))

    @JvmStatic
    fun format(timeMillis: Long, pattern: String, timeZone: TimeZone): String = formatDate(timeMillis, pattern, timeZone)

    /** "start - end" in the date pattern. */
    @JvmStatic
    fun formatPeriod(startMillis: Long, endMillis: Long): String =
        formatDate(startMillis) + " - " + formatDate(endMillis)

    /** Parses "yyyy/MM/dd HH:mm" or "yyyy/MM/dd"; 0 when the text is neither. */
    @JvmStatic
    fun parseDateTime(text: String?): Long {
        // Null or empty text returns 0 without any parsing.
        if (text.isNullOrEmpty()) return 0
        // The date-time pattern is tried first because parse accepts a matching prefix: the plain
        // date pattern would also accept a date-time text and silently drop its time.
        for (pattern in arrayOf(DATE_TIME_PATTERN, DATE_PATTERN)) {
            try {
                // A failed match throws ParseException, which is swallowed so the next pattern can
                // be tried; text left over after a match is ignored.
                return SimpleDateFormat(pattern, Locale.getDefault()).parse(text)!!.time
            } catch (e: ParseException) {
            }
        }
        return 0
    }

    /** Midnight (device zone) of the day of [timeMillis]. */
    @JvmStatic
    fun getStartOfDay(timeMillis: Long): Long = Calendar.getInstance().apply {
        // Only the fields below the hour are reset, so the date and the device zone are kept.
        timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @JvmStatic
    fun truncateToDate(timeMillis: Long): Long = getStartOfDay(timeMillis)

    @JvmStatic
    fun isBeforeToday(timeMillis: Long): Boolean = timeMillis < getStartOfDay(System.currentTimeMillis())

    @JvmStatic
    fun isInPeriod(startMillis: Long, endMillis: Long): Boolean {
        val now = System.currentTimeMillis()
        // Both ends are inclusive; a start later than the end makes an empty range, so the result
        // is always false.
        return now in startMillis..endMillis
    }

    /** True when [timeMillis] is from now to [days] days ahead. */
    @JvmStatic
    fun isWithinDays(timeMillis: Long, days: Int): Boolean {
        val now = System.currentTimeMillis()
        // Past times are false. With days 3, times up to 3 × 86,400,000 ms ahead are true; with
        // days 0, only a time equal to now is true.
        return timeMillis >= now && timeMillis - now <= days * DAY_MILLIS
    }

    @JvmStatic
    fun daysToMillis(days: Int): Long = days * DAY_MILLIS

    /** Seconds to milliseconds. */
    @JvmStatic
    fun toMillis(seconds: Int): Long = TimeUnit.SECONDS.toMillis(seconds.toLong())

    @JvmStatic
    fun getCurrentTime(): Long = System.currentTimeMillis()

    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    /** A cookie "expires" date in the past, which makes the browser drop the cookie. */
    @JvmStatic
    fun expiredDateString(): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
            // Locale.US keeps the day and month names in English, as cookie dates need, whatever
            // the device language is.
            timeZone = TimeZone.getTimeZone("GMT")
        }.format(Date(0))
}
