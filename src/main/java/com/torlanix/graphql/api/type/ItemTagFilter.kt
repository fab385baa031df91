package com.torlanix.graphql.api.type

import i.d.a.h.i_2
import i.d.a.h.j
import i.d.a.h.u.f

/**
 * 過濾商品標籤
 */
data class ItemTagFilter(
  /**
   * 取得指定標籤群組
   */
  val groupId: i_2<String> = i_2(null, false),
  /**
   * 取得指定標籤id
   */
  val keyId: i_2<String> = i_2(null, false)
) : j {
  /**
   * A field whose flag b is false is left out entirely, so omitted differs from an explicit null.
   */
  override fun marshaller(): f = f { writer ->
    if (groupId.b) {
      writer.writeString("groupId", groupId.a)
    }
    if (keyId.b) {
      writer.writeString("keyId", keyId.a)
    }
  }
}
