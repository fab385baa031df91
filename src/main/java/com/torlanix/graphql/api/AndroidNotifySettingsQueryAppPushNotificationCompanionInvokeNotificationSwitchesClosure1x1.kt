package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one item of the app push notification switch list as an object.
object AndroidNotifySettingsQueryAppPushNotificationCompanionInvokeNotificationSwitchesClosure1x1 :
    (ResponseReader.ListItemReader) -> Android_notifySettingsQuery.NotificationSwitch {
  /**
   * Each list item is read as a nested object; the switch's own invoke reads its fields from the
   * item reader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Android_notifySettingsQuery.NotificationSwitch =
      reader.readObject { Android_notifySettingsQuery.NotificationSwitch.invoke(it) }
}
