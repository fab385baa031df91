package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class NununiSalePage(
  /**
   * Nununi SalePage id
   */
  val salePageId: Input<String> = Input.absent()
) : InputType {
  /**
   * salePageId is written only when flag defined is true, so the default sends no field.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (salePageId.defined) {
      writer.writeString("salePageId", salePageId.value)
    }
  }
}
