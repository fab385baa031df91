package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class NununiCategory(
  /**
   * Nununi類別ID
   */
  val categoryId: Input<String> = Input.absent()
) : InputType {
  /**
   * categoryId is written only when flag defined is true, so the default sends no field.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (categoryId.defined) {
      writer.writeString("categoryId", categoryId.value)
    }
  }
}
