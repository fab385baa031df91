package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// Operation variables of the notify settings query: shopId and guid.
class AndroidNotifySettingsQueryVariablesClosure(val query: Android_notifySettingsQuery) :
    Operation.Variables() {
  override fun marshaller(): InputFieldMarshaller {
    // Writes the variables in the request: shopId through writer.writeInt and guid as a string.
    return InputFieldMarshaller.invoke { writer ->
      writer.writeInt("shopId", query.shopId)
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
