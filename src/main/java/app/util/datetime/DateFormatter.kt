/*
 * The constructor fixes the start and an optional end, and the flags set afterwards choose which
 * pattern pieces are used. format builds the text from the current flags and caches it, and
 * toString returns that cache. After the first format or toString, flag changes do not show until
 * format is called again. A null start formats as the epoch.
 */
package app.util.datetime

import com.torlanix.data.model.gson.TorlanixDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats a date, or a date range, for display: "yyyy/MM/dd", with the time ("HH:mm") and the
 * weekday when asked for. In a range the end date leaves out its year unless [showEndYear] is set
 * or the years differ. An end of 9999/12/31 never arrives, so the range shows only its start.
 */
class DateFormatter @JvmOverloads constructor(
    private val startMillis: Long?,
    private val endMillis: Long? = null
) {

    /**
     * Only a start is given; a null date gives a null start.
     */
    constructor(date: TorlanixDate?) : this(date?.timeLong)

    var showEndYear = false
    var showHours = false
    var showWeekday = false

    private var text: String? = null

    fun appendTime() {
        showHours = true
    }

    /** Back to the plain pattern: the date alone, without time or weekday. */
    fun useDefaultPattern() {
        showHours = false
        showWeekday = false
    }

    fun format(): String {
        val start = startMillis ?: 0L
        val startText = formatOne(start, true)
        val end = endMillis
        // A null end and an endless end are treated alike: only the start is shown.
        val result = if (end == null || isEndless(end)) {
            startText
        } else {
            // The start always shows its year. An end in the same year shows "MM/dd", and an end
            // in the following year keeps "yyyy/MM/dd".
            startText + " ~ " + formatOne(end, showEndYear || year(end) != year(start))
        }
        text = result
        return result
    }

    override fun toString(): String = text ?: format()

    private fun formatOne(millis: Long, withYear: Boolean): String {
        val pattern = StringBuilder(if (withYear) "yyyy/MM/dd" else "MM/dd")
        // The weekday comes in parentheses right after the date, in the default locale's short
        // form.
        if (showWeekday) pattern.append("(EEE)")
        if (showHours) pattern.append(" HH:mm")
        return SimpleDateFormat(pattern.toString(), Locale.getDefault()).format(Date(millis))
    }

    private fun year(millis: Long): Int = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR)

    /**
     * Any year of 9999 or later counts as endless, not only the last day of that year.
     */
    private fun isEndless(millis: Long): Boolean = year(millis) >= 9999
}
