package com.torlanix.graphql.api

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Mapper for a single email NotificationSwitch1, kept apart from the app push switch type.
 */
class AndroidNotifySettingsQueryNotificationSwitch1CompanionMapperInlinedInvokeClosure :
    n<Android_notifySettingsQuery.NotificationSwitch1> {
  override fun map(responseReader: q): Android_notifySettingsQuery.NotificationSwitch1 =
      Android_notifySettingsQuery.NotificationSwitch1.invoke(responseReader)
}
