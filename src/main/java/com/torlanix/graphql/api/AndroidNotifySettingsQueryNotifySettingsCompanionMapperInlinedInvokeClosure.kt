package com.torlanix.graphql.api

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Mapper that builds the NotifySettings object from its companion invoke.
 */
class AndroidNotifySettingsQueryNotifySettingsCompanionMapperInlinedInvokeClosure :
    n<Android_notifySettingsQuery.NotifySettings> {
  override fun map(responseReader: q): Android_notifySettingsQuery.NotifySettings =
      Android_notifySettingsQuery.NotifySettings.invoke(responseReader)
}
