/*
 * Timer task that posts the host's refresh runnable onto the host's handler, off the timer thread.
 */
package app.cms

import java.util.TimerTask

class PostTimerTask(private val host: CmsView) : TimerTask() {
    override fun run() {
        host.handler.post(host.refreshRunnable)
    }
}
