package com.torlanix.graphql.api.type

import i.d.a.h.i_2
import i.d.a.h.j
import i.d.a.h.u.f

data class NununiCategory(
  /**
   * Nununi類別ID
   */
  val categoryId: i_2<String> = i_2(null, false)
) : j {
  /**
   * categoryId is written only when flag b is true, so the default sends no field.
   */
  override fun marshaller(): f = f { writer ->
    if (categoryId.b) {
      writer.writeString("categoryId", categoryId.a)
    }
  }
}
