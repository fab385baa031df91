package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * 通知方式訂閱設定
 */
data class NotificationInput(
  /**
   * APP Push Notification訂閱設定
   */
  val appPushNotification: Input<AppPushNotificationInput> = Input.absent(),
  /**
   * Email訂閱設定
   */
  val emailNotification: Input<EmailNotificationInput> = Input.absent()
) : InputType {
  /**
   * Nested inputs are written only when flag defined is set; a set but null value writes null instead of
   * a nested object.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (appPushNotification.defined) {
      writer.writeObject("appPushNotification", appPushNotification.value?.marshaller())
    }
    if (emailNotification.defined) {
      writer.writeObject("emailNotification", emailNotification.value?.marshaller())
    }
  }
}
