/*
 * Maps a response reader to a NotificationSwitch, the item type of the app push switch list,
 * through that type's companion invoke.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidNotifySettingsQueryNotificationSwitchCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_notifySettingsQuery.NotificationSwitch> {
  override fun map(responseReader: ResponseReader): Android_notifySettingsQuery.NotificationSwitch =
      Android_notifySettingsQuery.NotificationSwitch.invoke(responseReader)
}
