/*
 * Writes one email notification type and whether it is enabled as a GraphQL input object, leaving
 * out any field that is absent.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * email用戶個人化 (推播類型)
 */
data class EmailNotificationSwitchInput(
  /**
   * 推播類型
   */
  val type: Input<EmailNotificationEnum?> = Input.absent(),
  /**
   * 是否開啟
   */
  val isEnable: Input<Boolean?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (type.defined) {
      // Sent as the enum's rawValue, so EDMSMS goes out as "EdmSMS".
      writer.writeString("type", type.value?.rawValue)
    }
    if (isEnable.defined) {
      writer.writeBoolean("isEnable", isEnable.value)
    }
  }
}
