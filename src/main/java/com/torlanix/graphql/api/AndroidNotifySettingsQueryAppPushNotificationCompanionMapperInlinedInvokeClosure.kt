package com.torlanix.graphql.api

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Adapts the AppPushNotification companion's invoke to Apollo's n so the reader
 * can build this object.
 */
class AndroidNotifySettingsQueryAppPushNotificationCompanionMapperInlinedInvokeClosure :
    n<Android_notifySettingsQuery.AppPushNotification> {
  override fun map(responseReader: q): Android_notifySettingsQuery.AppPushNotification =
      Android_notifySettingsQuery.AppPushNotification.invoke(responseReader)
}
