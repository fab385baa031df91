/*
 * On each call, looks up the ConstraintLayout with id timer_background inside the timer view's
 * content view and returns it.
 */
package app.countdown.unit

import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import com.torlanix.views.timer.TimerView

internal class TimerBackgroundFinder(private val timerView: TimerView) : () -> ConstraintLayout {

    override fun invoke(): ConstraintLayout =
            timerView.contentView.findViewById(R.id.timer_background)
}
