package com.torlanix.graphql.api

import i.d.a.h.u.u

// Writes each app push notification switch as an object list item.
object AndroidNotifySettingsQueryAppPushNotificationMarshallerClosure1x1 :
    (List<Android_notifySettingsQuery.NotificationSwitch?>?, u.a) -> Unit {
  override fun invoke(
    value: List<Android_notifySettingsQuery.NotificationSwitch?>?,
    listItemWriter: u.a
  ) {
    // A null list writes no items at all, so it cannot be told apart from an empty list at this
    // point.
    value?.forEach {
      // A null switch is passed on as a null marshaller, keeping its slot in the list rather than
      // being skipped.
      listItemWriter.d(it?.marshaller())
    }
  }
}
