package com.torlanix.graphql.api.type

import i.d.a.h.Input
import i.d.a.h.InputType
import i.d.a.h.u.InputFieldMarshaller

/**
 * 預留使用的 arguments
 */
data class DataArguments(
  val promotionSource: String,
  val promotionVersion: Input<Int?> = Input.absent()
) : InputType {
  /**
   * promotionSource is required and always written; promotionVersion is sent only when defined, so
   * absent and null behave differently.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("promotionSource", promotionSource)
    if (promotionVersion.defined) {
      writer.writeInt("promotionVersion", promotionVersion.value)
    }
  }
}
