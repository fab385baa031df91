/*
 * Timer task whose run executes on the timer's thread and only posts the fragment's refresh
 * runnable to its handler, so the refresh runs on the handler's thread.
 */
package promotion.detail.presenter

import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import java.util.TimerTask

class PromoteCountdownTask(
        private val fragment: PromoteDetailFragment
) : TimerTask() {

    override fun run() {
        fragment.handler.post(fragment.refreshRunnable)
    }

}
