/*
 * Serializes a user's app push notification switches as a GraphQL input object, handing each list
 * item to the marshaller of AppPushNotificationSwitchInput.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * App用戶個人化（推播功能）
 */
data class AppPushNotificationInput(
  /**
   * App推播通知設定
   */
  val notificationSwitches: Input<List<AppPushNotificationSwitchInput?>?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (notificationSwitches.defined) {
      // An absent list is left out entirely, while a defined null list is written as an explicit
      // null.
      writer.writeList("notificationSwitches", notificationSwitches.value.let { value_ ->
        if (value_ != null) {
          // Null items inside the list are written as null objects.
          InputFieldWriter.ListWriter { listItemWriter ->
            value_.forEach { value_ ->
              listItemWriter.writeObject(value_?.marshaller())
            }
          }
        } else {
          null
        }
      })
    }
  }
}
