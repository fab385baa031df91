package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one item of the email notification switch list as an object.
object AndroidNotifySettingsQueryEmailNotificationCompanionInvokeNotificationSwitchesClosure1x1 :
    (ResponseReader.ListItemReader) -> Android_notifySettingsQuery.NotificationSwitch1 {
  /**
   * Email switches use the NotificationSwitch1 type, separate from the app push
   * NotificationSwitch, though both are read the same way.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Android_notifySettingsQuery.NotificationSwitch1 =
      reader.readObject { Android_notifySettingsQuery.NotificationSwitch1.invoke(it) }
}
