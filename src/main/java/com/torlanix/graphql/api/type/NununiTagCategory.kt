package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class NununiTagCategory(
  /**
   * tag id 列表
   */
  val tags: Input<List<String>> = Input.absent(),
  /**
   * 排序選項
   */
  val sort: Input<String> = Input.absent(),
  /**
   * paging input
   */
  val pagingInput: Input<PagingInput> = Input.absent()
) : InputType {
  /**
   * Each optional field is sent only when flag defined is true; an empty tags list still writes an empty
   * list.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (tags.defined) {
      // A null list is written as a null list writer
      writer.writeList("tags", tags.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          for (item in value) {
            listItemWriter.writeString(item)
          }
        }
      })
    }
    if (sort.defined) {
      writer.writeString("sort", sort.value)
    }
    if (pagingInput.defined) {
      writer.writeObject("pagingInput", pagingInput.value?.marshaller())
    }
  }
}
