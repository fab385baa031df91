package com.torlanix.graphql.api

import i.d.a.h.u.q

object AndroidNotifySettingsQueryNotifySettingsCompanionInvokeAppPushNotificationClosure1x1 :
    (q) -> Android_notifySettingsQuery.AppPushNotification {
  /**
   * Reads the appPushNotification field as a nested object.
   */
  override fun invoke(reader: q): Android_notifySettingsQuery.AppPushNotification =
      Android_notifySettingsQuery.AppPushNotification.invoke(reader)
}
