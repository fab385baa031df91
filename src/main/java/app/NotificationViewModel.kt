/*
 * Exposes notification state as LiveData that callers can refresh, attach an action listener to,
 * and clear.
 */
package app

import androidx.lifecycle.LiveData
import core.app.MainViewModel.ActionListener

interface NotificationViewModel {
        val notificationLiveData: LiveData<NotificationState>

        fun refresh()

        fun subscribe(actionListener: ActionListener)

        fun clear()
}
