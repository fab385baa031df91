package com.torlanix.graphql.api

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Mapper for a single app push NotificationSwitch, delegating to its companion invoke.
 */
class AndroidNotifySettingsQueryNotificationSwitchCompanionMapperInlinedInvokeClosure :
    n<Android_notifySettingsQuery.NotificationSwitch> {
  override fun map(responseReader: q): Android_notifySettingsQuery.NotificationSwitch =
      Android_notifySettingsQuery.NotificationSwitch.invoke(responseReader)
}
