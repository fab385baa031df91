/*
 * Builds an EmailNotification from a response reader by passing the reader unchanged to that
 * type's companion invoke.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidNotifySettingsQueryNotifySettingsCompanionInvokeEmailNotificationClosure1x1 :
    (ResponseReader) -> Android_notifySettingsQuery.EmailNotification {
  override fun invoke(reader: ResponseReader): Android_notifySettingsQuery.EmailNotification =
      Android_notifySettingsQuery.EmailNotification.invoke(reader)
}
