package com.torlanix.graphql.api

import i.d.a.h.u.q

// Reads one item of the app push notification switch list as an object.
object AndroidNotifySettingsQueryAppPushNotificationCompanionInvokeNotificationSwitchesClosure1x1 :
    (q.a) -> Android_notifySettingsQuery.NotificationSwitch {
  /**
   * Each list item is read as a nested object; the switch's own invoke reads its fields from the
   * item reader.
   */
  override fun invoke(reader: q.a): Android_notifySettingsQuery.NotificationSwitch =
      reader.readObject { Android_notifySettingsQuery.NotificationSwitch.invoke(it) }
}
