/*
 * Serializes a user's email notification settings (the per-type switches plus the language and the
 * address) as a GraphQL input object. Each field is written only when its Input is defined, and
 * list items go through the marshaller of EmailNotificationSwitchInput.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class EmailNotificationInput(
  /**
   * EMAIL推播通知設定
   */
  val notificationSwitches: Input<List<EmailNotificationSwitchInput?>?> = Input.absent(),
  /**
   * EMAIL語系
   */
  val languageType: Input<String?> = Input.absent(),
  /**
   * EMAIL
   */
  val email: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (notificationSwitches.defined) {
      // A defined null list is written as an explicit null, and null items inside the list are
      // written as null objects.
      writer.writeList("notificationSwitches", notificationSwitches.value.let { value_ ->
        if (value_ != null) {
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
    if (languageType.defined) {
      writer.writeString("languageType", languageType.value)
    }
    if (email.defined) {
      writer.writeString("email", email.value)
    }
  }
}
