package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the AppPushNotification companion's invoke to Apollo's n so the reader
 * can build this object.
 */
class AndroidNotifySettingsQueryAppPushNotificationCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_notifySettingsQuery.AppPushNotification> {
  override fun map(responseReader: ResponseReader): Android_notifySettingsQuery.AppPushNotification =
      Android_notifySettingsQuery.AppPushNotification.invoke(responseReader)
}
