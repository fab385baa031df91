package com.torlanix.graphql.api

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Exposes the Data companion's invoke as the n for the query's root data.
 */
class AndroidNotifySettingsQueryDataCompanionMapperInlinedInvokeClosure :
    n<Android_notifySettingsQuery.Data> {
  override fun map(responseReader: q): Android_notifySettingsQuery.Data =
      Android_notifySettingsQuery.Data.invoke(responseReader)
}
