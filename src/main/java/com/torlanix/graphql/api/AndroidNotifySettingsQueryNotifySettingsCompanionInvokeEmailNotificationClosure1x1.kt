package com.torlanix.graphql.api

import i.d.a.h.u.q

object AndroidNotifySettingsQueryNotifySettingsCompanionInvokeEmailNotificationClosure1x1 :
    (q) -> Android_notifySettingsQuery.EmailNotification {
  /**
   * Reads the emailNotification field as a nested object.
   */
  override fun invoke(reader: q): Android_notifySettingsQuery.EmailNotification =
      Android_notifySettingsQuery.EmailNotification.invoke(reader)
}
