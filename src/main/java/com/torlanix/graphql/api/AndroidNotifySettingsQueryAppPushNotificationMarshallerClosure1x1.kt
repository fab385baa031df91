package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each app push notification switch as an object list item.
object AndroidNotifySettingsQueryAppPushNotificationMarshallerClosure1x1 :
    (List<Android_notifySettingsQuery.NotificationSwitch?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(
    value: List<Android_notifySettingsQuery.NotificationSwitch?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items at all, so it cannot be told apart from an empty list at this
    // point.
    value?.forEach {
      // A null switch is passed on as a null marshaller, keeping its slot in the list rather than
      // being skipped.
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
