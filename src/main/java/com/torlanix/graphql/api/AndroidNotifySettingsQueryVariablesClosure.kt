package com.torlanix.graphql.api

import i.d.a.h.l
import i.d.a.h.u.f

// Operation variables of the notify settings query: shopId and guid.
class AndroidNotifySettingsQueryVariablesClosure(val query: Android_notifySettingsQuery) :
    l.b() {
  override fun marshaller(): f {
    // Writes the variables in the request: shopId through writer.d and guid as a string.
    return f.invoke { writer ->
      writer.d("shopId", query.shopId)
      writer.writeString("guid", query.guid)
    }
  }

  /**
   * The keys must match those written by marshaller so both views of the variables agree.
   */
  override fun valueMap(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    result["shopId"] = query.shopId
    // A null guid is still stored under its key, so the map always holds both entries.
    result["guid"] = query.guid
    return result
  }
}
