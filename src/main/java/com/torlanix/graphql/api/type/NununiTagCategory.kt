package com.torlanix.graphql.api.type

import i.d.a.h.i_2
import i.d.a.h.j
import i.d.a.h.u.f
import i.d.a.h.u.g

data class NununiTagCategory(
  /**
   * tag id 列表
   */
  val tags: i_2<List<String>> = i_2(null, false),
  /**
   * 排序選項
   */
  val sort: i_2<String> = i_2(null, false),
  /**
   * paging input
   */
  val pagingInput: i_2<PagingInput> = i_2(null, false)
) : j {
  /**
   * Each optional field is sent only when flag b is true; an empty tags list still writes an empty
   * list.
   */
  override fun marshaller(): f = f { writer ->
    if (tags.b) {
      // A null list is written as a null list writer
      writer.a("tags", tags.a?.let { value ->
        g.b { listItemWriter ->
          for (item in value) {
            listItemWriter.a(item)
          }
        }
      })
    }
    if (sort.b) {
      writer.writeString("sort", sort.a)
    }
    if (pagingInput.b) {
      writer.f("pagingInput", pagingInput.a?.marshaller())
    }
  }
}
