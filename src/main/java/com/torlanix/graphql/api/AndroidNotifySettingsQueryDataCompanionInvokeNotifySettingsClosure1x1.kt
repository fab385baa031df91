package com.torlanix.graphql.api

import i.d.a.h.u.q

object AndroidNotifySettingsQueryDataCompanionInvokeNotifySettingsClosure1x1 :
    (q) -> Android_notifySettingsQuery.NotifySettings {
  /**
   * Builds the notifySettings object from a reader already positioned on that field.
   */
  override fun invoke(reader: q): Android_notifySettingsQuery.NotifySettings =
      Android_notifySettingsQuery.NotifySettings.invoke(reader)
}
