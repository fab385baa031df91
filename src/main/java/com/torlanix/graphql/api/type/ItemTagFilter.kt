package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * 過濾商品標籤
 */
data class ItemTagFilter(
  /**
   * 取得指定標籤群組
   */
  val groupId: Input<String> = Input.absent(),
  /**
   * 取得指定標籤id
   */
  val keyId: Input<String> = Input.absent()
) : InputType {
  /**
   * A field whose flag defined is false is left out entirely, so omitted differs from an explicit null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (groupId.defined) {
      writer.writeString("groupId", groupId.value)
    }
    if (keyId.defined) {
      writer.writeString("keyId", keyId.value)
    }
  }
}
