package com.torlanix.graphql.api

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Adapts the EmailNotification companion's invoke to Apollo's n.
 */
class AndroidNotifySettingsQueryEmailNotificationCompanionMapperInlinedInvokeClosure :
    n<Android_notifySettingsQuery.EmailNotification> {
  override fun map(responseReader: q): Android_notifySettingsQuery.EmailNotification =
      Android_notifySettingsQuery.EmailNotification.invoke(responseReader)
}
