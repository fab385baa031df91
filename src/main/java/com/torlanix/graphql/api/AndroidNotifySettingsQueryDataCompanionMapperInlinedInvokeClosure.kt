package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes the Data companion's invoke as the n for the query's root data.
 */
class AndroidNotifySettingsQueryDataCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_notifySettingsQuery.Data> {
  override fun map(responseReader: ResponseReader): Android_notifySettingsQuery.Data =
      Android_notifySettingsQuery.Data.invoke(responseReader)
}
