package com.torlanix.graphql.api

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Root mapper for the query response; it builds the same Data type as the Data companion mapper.
 */
class AndroidNotifySettingsQueryResponseFieldMapperInlinedInvokeClosure :
    n<Android_notifySettingsQuery.Data> {
  override fun map(responseReader: q): Android_notifySettingsQuery.Data =
      Android_notifySettingsQuery.Data.invoke(responseReader)
}
