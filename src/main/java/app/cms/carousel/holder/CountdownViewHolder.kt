/*
 * Binds a countdown module: it colors four timer views, sets item padding from spacing info,
 * stores the start and end times, and then shows the remaining days, hours, minutes and seconds.
 * bind fills startTime and endTime, and updateCountdown reads them, so bind must run before any
 * later updateCountdown call. updateCountdown is public and takes the current time as an argument,
 * so it can be called again to refresh the display. Before the start or after the end, the timer
 * container collapses to zero height.
 */
package app.cms.carousel.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanix.shop.s039996.R
import app.cms.item.ActivityAItem
import app.ui.theme.CmsColor
import app.ui.theme.CmsColorKey
import app.util3.displayMetrics
import app.util3.dpToPixels
import app.util3.scaleInteger
import app.util3.setBackgroundFromInfo
import com.torlanix.views.timer.TimerView
import java.util.concurrent.TimeUnit

class CountdownViewHolder(itemView: View) : BannerViewHolderBase<ActivityAItem>(itemView) {

    /**
     * Epoch milliseconds copied from the bound detail in bind. A missing start becomes 0, so the
     * countdown counts as already started.
     */
    var startTime: Long = 0
    /**
     * A missing end becomes 0, so the remaining time is negative and the container stays
     * collapsed.
     */
    var endTime: Long = 0

    /**
     * Wrapper whose height switches between 0 and WRAP_CONTENT to hide or show the whole timer.
     */
    val container: ConstraintLayout
    val daysView: TimerView
    val hoursView: TimerView
    val minutesView: TimerView
    val secondsView: TimerView

    init {
        container = itemView.findViewById(R.id.cms_timer)
        daysView = itemView.findViewById(R.id.cms_timer_days)
        hoursView = itemView.findViewById(R.id.cms_timer_hours)
        minutesView = itemView.findViewById(R.id.cms_timer_minutes)
        secondsView = itemView.findViewById(R.id.cms_timer_seconds)
    }

    override fun bind(data: ActivityAItem) {
        // An empty or missing color string falls back to the theme default. Any other string goes
        // through Color.parseColor, which throws on an unparseable value.
        if (data.detail.backgroundColor.isNullOrEmpty()) {
            val defaultBackgroundColor = CmsColor.getInstance().getDefaultColor()
            daysView.setBackgroundColor(defaultBackgroundColor)
            hoursView.setBackgroundColor(defaultBackgroundColor)
            minutesView.setBackgroundColor(defaultBackgroundColor)
            secondsView.setBackgroundColor(defaultBackgroundColor)
        } else {
            val color = Color.parseColor(data.detail.backgroundColor)
            daysView.setBackgroundColor(color)
            hoursView.setBackgroundColor(color)
            minutesView.setBackgroundColor(color)
            secondsView.setBackgroundColor(color)
        }

        // Without a text color, the sub-theme color key is used, with a resource color as its
        // default.
        if (data.detail.textColor.isNullOrEmpty()) {
            val color = CmsColor.getInstance()
                .getColor(CmsColorKey.subThemeColor, R.color.default_sub_theme_color)
            daysView.setTextColor(color)
            hoursView.setTextColor(color)
            minutesView.setTextColor(color)
            secondsView.setTextColor(color)
        } else {
            val textColor = Color.parseColor(data.detail.textColor)
            daysView.setTextColor(textColor)
            hoursView.setTextColor(textColor)
            minutesView.setTextColor(textColor)
            secondsView.setTextColor(textColor)
        }

        // Setup module spacing and background.
        data.spaceInfo?.let { spaceInfo ->
            itemView.setBackgroundFromInfo(spaceInfo)

            // These defaults hold unless spacingSetting is custom: 10dp on each side, 5dp top and
            // bottom.
            val defaultLeft = itemView.dpToPixels(10.0f)
            val defaultRight = itemView.dpToPixels(10.0f)
            var defaultTop = itemView.dpToPixels(5.0f)
            var defaultBottom = itemView.dpToPixels(5.0f)

            val screenHeight = itemView.displayMetrics.heightPixels
            val screenWidth = itemView.displayMetrics.widthPixels

            var left = defaultLeft
            var right = defaultRight

            // In custom mode each padding value is a percentage of screen size: vertical ones
            // against height, horizontal ones against width. A null value keeps its default.
            // Example: paddingTop 2 on a 2000px-tall screen gives 2000 * 2 / 100 = 40px.
            if (spaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                if (spaceInfo.paddingBottom != null) {
                    val paddingBottom = spaceInfo.paddingBottom ?: 0
                    defaultBottom = paddingBottom.scaleInteger(screenHeight, 100)
                }

                // Compact items ignore a custom top padding and keep the 5dp default.
                if (!data.compact && spaceInfo.paddingTop != null) {
                    val paddingTop = spaceInfo.paddingTop ?: 0
                    defaultTop = screenHeight * paddingTop / 100
                }

                val paddingLeft = spaceInfo.paddingLeft
                if (paddingLeft != null) {
                    left = paddingLeft.scaleInteger(screenWidth, 100)
                }
                val paddingRight = spaceInfo.paddingRight
                if (paddingRight != null) {
                    right = paddingRight.scaleInteger(screenWidth, 100)
                }
            }

            itemView.setPadding(left, defaultTop, right, defaultBottom)
        }

        startTime = data.detail.startTime ?: 0
        endTime = data.detail.endTime ?: 0

        // Renders at once from the device clock, so the row shows current values as soon as it is
        // bound.
        updateCountdown(System.currentTimeMillis(), true)
    }

    fun updateCountdown(
        currentTime: Long,
        animate: Boolean
    ) {
        // Not started yet: collapse the container and leave the timer values untouched.
        if (startTime > currentTime) {
            container.layoutParams = container.layoutParams.apply {
                height = 0
            }
            return
        }

        var timeDiffInMilliSeconds: Long = endTime - currentTime
        // An end exactly at the current time counts as ended, because a difference of 0 also
        // collapses.
        if (timeDiffInMilliSeconds <= 0) {
            container.layoutParams = container.layoutParams.apply {
                height = 0
            }
            return
        }

        // Height is restored because an earlier bind of this recycled holder may have collapsed
        // it.
        container.layoutParams = container.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Takes off whole units from largest to smallest, so each value is a remainder. Example:
        // 90,061,000 ms gives 1 day, leaving 3,661,000 ms, then 1 hour, 1 minute and 1 second, and
        // any leftover milliseconds are dropped.
        val days = TimeUnit.MILLISECONDS.toDays(timeDiffInMilliSeconds)
        timeDiffInMilliSeconds -= TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(timeDiffInMilliSeconds)
        timeDiffInMilliSeconds -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiffInMilliSeconds)
        timeDiffInMilliSeconds -= TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliSeconds)

        daysView.setTime(days, animate)
        hoursView.setTime(hours, animate)
        minutesView.setTime(minutes, animate)
        secondsView.setTime(seconds, animate)
    }
}
