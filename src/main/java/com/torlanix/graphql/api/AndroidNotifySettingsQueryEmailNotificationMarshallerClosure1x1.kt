/*
 * Writes the email notification switch list item by item, turning each switch into an object
 * through that switch's own marshaller.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each email notification switch as an object list item.
object AndroidNotifySettingsQueryEmailNotificationMarshallerClosure1x1 :
    (List<Android_notifySettingsQuery.NotificationSwitch1?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(
    value: List<Android_notifySettingsQuery.NotificationSwitch1?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items, while a null switch still calls writeObject, with null.
    value?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
