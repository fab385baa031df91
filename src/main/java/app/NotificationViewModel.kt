package app

import androidx.lifecycle.LiveData
import app.NotificationController.ActionListener

interface NotificationViewModel {
        val notificationLiveData: LiveData<NotificationState>

        fun refresh()

        fun subscribe(actionListener: ActionListener)

        fun clear()
}
