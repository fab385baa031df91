package com.torlanix.graphql.api

import i.d.a.h.u.q

// Reads one item of the email notification switch list as an object.
object AndroidNotifySettingsQueryEmailNotificationCompanionInvokeNotificationSwitchesClosure1x1 :
    (q.a) -> Android_notifySettingsQuery.NotificationSwitch1 {
  /**
   * Email switches use the NotificationSwitch1 type, separate from the app push
   * NotificationSwitch, though both are read the same way.
   */
  override fun invoke(reader: q.a): Android_notifySettingsQuery.NotificationSwitch1 =
      reader.readObject { Android_notifySettingsQuery.NotificationSwitch1.invoke(it) }
}
