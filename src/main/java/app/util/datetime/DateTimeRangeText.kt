/*
 * Builds a date range string from start and end milliseconds, optionally with times, and appends
 * any extra text wrapped by the brackets string resource.
 */
package app.util.datetime

import android.annotation.SuppressLint
import android.content.Context
import com.torlanix.shop.s039996.R

object DateTimeRangeText {

    @SuppressLint("StringFormatInvalid")
    fun formatDateTimeRange(
        context: Context,
        startMillis: Long,
        endMillis: Long,
        extraDateTimeText: String,
        withTime: Boolean
    ): String {
        var text = DateFormatter(startMillis, endMillis).apply {
            if (withTime) {
                appendTime()
            }
        }.toString()

        // Empty extra text adds nothing, not even the separating space.
        if (extraDateTimeText.isNotEmpty()) {
            text += " ${context.getString(R.string.brackets, extraDateTimeText)}"
        }

        return text
    }
}
