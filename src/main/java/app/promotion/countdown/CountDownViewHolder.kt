/*
 * Shows a countdown to a promotion's end and hides it while more than a day remains or once time
 * has run out. Each call to updateCountDown reads the current time and detailData's end time,
 * splits the gap into days, hours, minutes and seconds, and classifies it with toCountDownState.
 * It then sets the date range text and the hour, minute and second fields. The holder has no timer
 * of its own, so the caller must set detailData and call updateCountDown on every tick.
 */
package app.promotion.countdown

import android.view.View
import android.widget.TextView
import app.promotion.R
import app.util.datetime.DateFormatUtils
import app.util.datetime.DateTimeRangeText
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import java.util.concurrent.TimeUnit

class CountDownViewHolder(
    itemView: View,
    val onCountDownFinish: () -> Unit,
) {

    val rootView: View = itemView.findViewById(R.id.promote_count_down_root)

    val hourText: TextView = itemView.findViewById(R.id.promote_count_down_hour_value)

    val minuteText: TextView = itemView.findViewById(R.id.promote_count_down_min_value)

    val secondText: TextView = itemView.findViewById(R.id.promote_count_down_sec_value)

    val timeBetweenText: TextView = itemView.findViewById(R.id.promote_time_between)

    /**
     * Read on every update; while it is null, start and end fall back to 0, so the state is
     * FINISH.
     */
    var detailData: PromotionEngineDetailData? = null

    /**
     * OVER_24_HOUR and FINISH both hide the root view; only FROM_24_HOUR_TO_FINISH shows the
     * digits.
     */
    enum class CountDownState {
        OVER_24_HOUR,
        FROM_24_HOUR_TO_FINISH,
        FINISH,
    }

    private class CountDownTime(
        val days: Long,
        val hours: Long,
        val minutes: Long,
        val seconds: Long,
    )

    fun updateCountDown() {
        val now = DateFormatUtils.getCurrentTime()
        val endTime = detailData?.endDateTime?.timeLong ?: 0
        val leftTime = endTime - now

        /**
         * An end time in the past becomes all zeros, which toCountDownState reports as FINISH.
         */
        val countDownTime = if (leftTime < 0) {
            CountDownTime(0, 0, 0, 0)
        } else {
            // Takes off whole days, then hours, minutes and seconds, subtracting each from the
            // remainder. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second,
            // and any leftover milliseconds are dropped.
            val diffDay = TimeUnit.MILLISECONDS.toDays(leftTime)
            var millis = leftTime
            millis -= TimeUnit.DAYS.toMillis(diffDay)

            val diffHour = TimeUnit.MILLISECONDS.toHours(millis)
            millis -= TimeUnit.HOURS.toMillis(diffHour)

            val diffMin = TimeUnit.MILLISECONDS.toMinutes(millis)
            millis -= TimeUnit.MINUTES.toMillis(diffMin)

            val diffSec = TimeUnit.MILLISECONDS.toSeconds(millis)
            CountDownTime(diffDay, diffHour, diffMin, diffSec)
        }

        val countDownState = countDownTime.toCountDownState()
        timeBetweenText.apply {
            text = DateTimeRangeText.formatDateTimeRange(
                context,
                detailData?.startDateTime?.timeLong ?: 0,
                detailData?.endDateTime?.timeLong ?: 0,
                detailData?.extraDateTimeText ?: "",
                true,
            )
        }

        when (countDownState) {
            CountDownState.OVER_24_HOUR -> rootView.visibility = View.GONE
            // Fires on every update while the time stays at zero, not only on the first one.
            CountDownState.FINISH -> {
                onCountDownFinish()
                rootView.visibility = View.GONE
            }

            else -> {
                rootView.visibility = View.VISIBLE
                when (countDownTime.toCountDownState()) {
                    CountDownState.FROM_24_HOUR_TO_FINISH -> {
                        // Days is 0 in this state, so hours are below 24 and two digits are
                        // enough.
                        hourText.text = String.format("%02d", countDownTime.hours)
                        minuteText.text = String.format("%02d", countDownTime.minutes)
                        secondText.text = String.format("%02d", countDownTime.seconds)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun CountDownTime.toCountDownState(): CountDownState {
        return when {
            this.days >= 1L -> CountDownState.OVER_24_HOUR

            // This check comes after the days check, so a remainder under one second, such as 500
            // ms, also counts as FINISH.
            this.hours == 0L && this.minutes == 0L && this.seconds == 0L -> CountDownState.FINISH

            else -> CountDownState.FROM_24_HOUR_TO_FINISH
        }
    }
}
