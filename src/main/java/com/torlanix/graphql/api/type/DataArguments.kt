/*
 * Serializes reserved promotion arguments as a GraphQL input object.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * 預留使用的 arguments
 */
data class DataArguments(
  val promotionSource: String,
  val promotionVersion: Input<Int?> = Input.absent()
) : InputType {
  /**
   * promotionSource is required and always written; promotionVersion is written only when defined,
   * possibly as an explicit null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("promotionSource", promotionSource)
    if (promotionVersion.defined) {
      writer.writeInt("promotionVersion", promotionVersion.value)
    }
  }
}
