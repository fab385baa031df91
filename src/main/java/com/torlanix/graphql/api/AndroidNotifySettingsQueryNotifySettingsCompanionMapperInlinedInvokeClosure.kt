/*
 * Maps a response reader to NotifySettings through its companion invoke. This is the same call the
 * NotifySettings closure object makes, in ResponseFieldMapper form.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidNotifySettingsQueryNotifySettingsCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_notifySettingsQuery.NotifySettings> {
  override fun map(responseReader: ResponseReader): Android_notifySettingsQuery.NotifySettings =
      Android_notifySettingsQuery.NotifySettings.invoke(responseReader)
}
