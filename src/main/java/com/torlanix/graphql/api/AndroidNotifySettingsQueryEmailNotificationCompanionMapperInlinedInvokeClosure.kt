/*
 * Maps a response reader to an EmailNotification by passing it unchanged to that type's companion
 * invoke. The class holds no state, so every instance maps alike.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the EmailNotification companion's invoke to Apollo's n.
 */
class AndroidNotifySettingsQueryEmailNotificationCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_notifySettingsQuery.EmailNotification> {
  override fun map(responseReader: ResponseReader): Android_notifySettingsQuery.EmailNotification =
      Android_notifySettingsQuery.EmailNotification.invoke(responseReader)
}
