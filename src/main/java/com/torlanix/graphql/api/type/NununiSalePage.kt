package com.torlanix.graphql.api.type

import i.d.a.h.i_2
import i.d.a.h.j
import i.d.a.h.u.f

data class NununiSalePage(
  /**
   * Nununi SalePage id
   */
  val salePageId: i_2<String> = i_2(null, false)
) : j {
  /**
   * salePageId is written only when flag b is true, so the default sends no field.
   */
  override fun marshaller(): f = f { writer ->
    if (salePageId.b) {
      writer.writeString("salePageId", salePageId.a)
    }
  }
}
