package com.torlanix.graphql.api.fragment

import i.d.a.h.p
import i.d.a.h.u.n
import i.d.a.h.u.o
import i.d.a.h.u.q

/**
 * The SalePageCategoryList fragment on CategoryList: one shop category, its level and its parent.
 */
data class SalePageCategoryList(
    val __typename: String = "CategoryList",
    val id: Int?,
    val name: String?,
    val isParent: Boolean?,
    val level: Int?,
    val parentId: Int?,
    val parentName: String?,
    val sort: Int?
) {
    fun marshaller(): o = o.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], id)
        writer.c(RESPONSE_FIELDS[2], name)
        writer.g(RESPONSE_FIELDS[3], isParent)
        writer.e(RESPONSE_FIELDS[4], level)
        writer.e(RESPONSE_FIELDS[5], parentId)
        writer.c(RESPONSE_FIELDS[6], parentName)
        writer.e(RESPONSE_FIELDS[7], sort)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<p> = arrayOf(
            p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
            p(p.d.INT, "id", "id", emptyMap(), true, emptyList()),
            p(p.d.STRING, "name", "name", emptyMap(), true, emptyList()),
            p(p.d.BOOLEAN, "isParent", "isParent", emptyMap(), true, emptyList()),
            p(p.d.INT, "level", "level", emptyMap(), true, emptyList()),
            p(p.d.INT, "parentId", "parentId", emptyMap(), true, emptyList()),
            p(p.d.STRING, "parentName", "parentName", emptyMap(), true, emptyList()),
            p(p.d.INT, "sort", "sort", emptyMap(), true, emptyList())
        )

        const val FRAGMENT_DEFINITION: String = "fragment SalePageCategoryList on CategoryList {\n" +
            "  __typename\n" +
            "  id\n" +
            "  name\n" +
            "  isParent\n" +
            "  level\n" +
            "  parentId\n" +
            "  parentName\n" +
            "  sort\n" +
            "}"

        fun Mapper(): n<SalePageCategoryList> = n.invoke { invoke(it) }

        operator fun invoke(reader: q): SalePageCategoryList = SalePageCategoryList(
            __typename = reader.g(RESPONSE_FIELDS[0])!!,
            id = reader.b(RESPONSE_FIELDS[1]),
            name = reader.g(RESPONSE_FIELDS[2]),
            isParent = reader.c(RESPONSE_FIELDS[3]),
            level = reader.b(RESPONSE_FIELDS[4]),
            parentId = reader.b(RESPONSE_FIELDS[5]),
            parentName = reader.g(RESPONSE_FIELDS[6]),
            sort = reader.b(RESPONSE_FIELDS[7])
        )
    }
}
