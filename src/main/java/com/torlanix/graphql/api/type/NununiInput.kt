package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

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
  val salePageInput: Input<NununiSalePage> = Input.absent(),
  /**
   * Nununi CategoryType填入類型
   */
  val categoryInput: Input<NununiCategory> = Input.absent(),
  /**
   * Nununi TagCategoryType填入類型
   */
  val tagCategoryInput: Input<NununiTagCategory> = Input.absent()
) : InputType {
  /**
   * pageType is required and always written first; the three optional inputs are each written only
   * when their flag defined is set.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("pageType", pageType.rawValue)
    if (salePageInput.defined) {
      writer.writeObject("salePageInput", salePageInput.value?.marshaller())
    }
    if (categoryInput.defined) {
      writer.writeObject("categoryInput", categoryInput.value?.marshaller())
    }
    if (tagCategoryInput.defined) {
      writer.writeObject("tagCategoryInput", tagCategoryInput.value?.marshaller())
    }
  }
}
