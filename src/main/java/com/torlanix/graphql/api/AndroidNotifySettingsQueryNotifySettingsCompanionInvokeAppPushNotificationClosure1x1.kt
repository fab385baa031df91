/*
 * Builds an AppPushNotification from a response reader by passing the reader unchanged to that
 * type's companion invoke.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidNotifySettingsQueryNotifySettingsCompanionInvokeAppPushNotificationClosure1x1 :
    (ResponseReader) -> Android_notifySettingsQuery.AppPushNotification {
  override fun invoke(reader: ResponseReader): Android_notifySettingsQuery.AppPushNotification =
      Android_notifySettingsQuery.AppPushNotification.invoke(reader)
}
