package app.main.retail.tradesorder

import com.torlanix.px.tradesorder.TradesOrderReminderController

/**
 * The order reminder bar as the screen shows it: the bar's clicks act on its [controller].
 */
class TradesOrderReminderView(@JvmField val controller: TradesOrderReminderController)
