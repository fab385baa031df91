/*
 * Maps the query's response reader to its root Data through Data's companion invoke. This is the
 * same call the Data companion mapper class makes.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidNotifySettingsQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_notifySettingsQuery.Data> {
  override fun map(responseReader: ResponseReader): Android_notifySettingsQuery.Data =
      Android_notifySettingsQuery.Data.invoke(responseReader)
}
