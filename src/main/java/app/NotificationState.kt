package app

/**
 * The push message that the main screen shows next (com.torlanix.data.model.NotifyMessage).
 */
typealias NotificationState = com.torlanix.data.model.NotifyMessage
