/*
 * Maps a response reader to a NotificationSwitch1, the item type of the email switch list, through
 * that type's companion invoke.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidNotifySettingsQueryNotificationSwitch1CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_notifySettingsQuery.NotificationSwitch1> {
  override fun map(responseReader: ResponseReader): Android_notifySettingsQuery.NotificationSwitch1 =
      Android_notifySettingsQuery.NotificationSwitch1.invoke(responseReader)
}
