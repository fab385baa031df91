package com.torlanix.graphql.api.type

import i.d.a.h.i_2
import i.d.a.h.j
import i.d.a.h.u.f

/**
 * Nununi Input
 */
data class NununiInput(
  /**
   * 頁面類別
   */
  val pageType: PageType,
  /**
   * Nununi SalePage填入類型
   */
  val salePageInput: i_2<NununiSalePage> = i_2(null, false),
  /**
   * Nununi CategoryType填入類型
   */
  val categoryInput: i_2<NununiCategory> = i_2(null, false),
  /**
   * Nununi TagCategoryType填入類型
   */
  val tagCategoryInput: i_2<NununiTagCategory> = i_2(null, false)
) : j {
  /**
   * pageType is required and always written first; the three optional inputs are each written only
   * when their flag b is set.
   */
  override fun marshaller(): f = f { writer ->
    writer.writeString("pageType", pageType.rawValue)
    if (salePageInput.b) {
      writer.f("salePageInput", salePageInput.a?.marshaller())
    }
    if (categoryInput.b) {
      writer.f("categoryInput", categoryInput.a?.marshaller())
    }
    if (tagCategoryInput.b) {
      writer.f("tagCategoryInput", tagCategoryInput.a?.marshaller())
    }
  }
}
