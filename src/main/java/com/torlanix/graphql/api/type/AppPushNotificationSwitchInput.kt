/*
 * Writes one push notification type and its on/off flag as a GraphQL input object, sending each
 * field only when its Input was set.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * App用戶個人化 (推播類型)
 */
data class AppPushNotificationSwitchInput(
  /**
   * 推播類型
   */
  val type: Input<AppPushNotificationEnum?> = Input.absent(),
  /**
   * 是否開啟
   */
  val isEnable: Input<Boolean?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (type.defined) {
      // The enum goes out as its rawValue string, so SHIPPING is written as "Shipping".
      writer.writeString("type", type.value?.rawValue)
    }
    if (isEnable.defined) {
      writer.writeBoolean("isEnable", isEnable.value)
    }
  }
}
