package com.torlanix.graphql.api.type

import i.d.a.h.i_2
import i.d.a.h.j
import i.d.a.h.u.f

/**
 * 通知方式訂閱設定
 */
data class NotificationInput(
  /**
   * APP Push Notification訂閱設定
   */
  val appPushNotification: i_2<AppPushNotificationInput> = i_2(null, false),
  /**
   * Email訂閱設定
   */
  val emailNotification: i_2<EmailNotificationInput> = i_2(null, false)
) : j {
  /**
   * Nested inputs are written only when flag b is set; a set but null value writes null instead of
   * a nested object.
   */
  override fun marshaller(): f = f { writer ->
    if (appPushNotification.b) {
      writer.f("appPushNotification", appPushNotification.a?.marshaller())
    }
    if (emailNotification.b) {
      writer.f("emailNotification", emailNotification.a?.marshaller())
    }
  }
}
