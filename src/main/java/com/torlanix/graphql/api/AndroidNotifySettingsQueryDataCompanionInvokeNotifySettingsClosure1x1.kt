/*
 * Builds a NotifySettings from a response reader by handing the reader straight to that type's
 * companion invoke.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidNotifySettingsQueryDataCompanionInvokeNotifySettingsClosure1x1 :
    (ResponseReader) -> Android_notifySettingsQuery.NotifySettings {
  override fun invoke(reader: ResponseReader): Android_notifySettingsQuery.NotifySettings =
      Android_notifySettingsQuery.NotifySettings.invoke(reader)
}
