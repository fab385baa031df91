/*
 * Converts the SalePageCategoryList fragment, which selects from the GraphQL type CategoryList,
 * between Apollo's reader and writer and its data class; hence the __typename default is
 * "CategoryList" and not the class name. The marshaller and invoke share the companion's
 * RESPONSE_FIELDS by index, 0 to 7 from __typename to sort, and FRAGMENT_DEFINITION lists the same
 * fields as query text.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id and parentId are nullable Ints; a missing parent stays null rather than becoming 0.
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // isParent is nullable, so an absent flag and false remain distinct.
        writer.writeBoolean(RESPONSE_FIELDS[3], isParent)
        writer.writeInt(RESPONSE_FIELDS[4], level)
        writer.writeInt(RESPONSE_FIELDS[5], parentId)
        writer.writeString(RESPONSE_FIELDS[6], parentName)
        writer.writeInt(RESPONSE_FIELDS[7], sort)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forInt("id", "id", emptyMap(), true, emptyList()),
            ResponseField.forString("name", "name", emptyMap(), true, emptyList()),
            ResponseField.forBoolean("isParent", "isParent", emptyMap(), true, emptyList()),
            ResponseField.forInt("level", "level", emptyMap(), true, emptyList()),
            ResponseField.forInt("parentId", "parentId", emptyMap(), true, emptyList()),
            ResponseField.forString("parentName", "parentName", emptyMap(), true, emptyList()),
            ResponseField.forInt("sort", "sort", emptyMap(), true, emptyList())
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

        /**
         * Wraps invoke as the ResponseFieldMapper Apollo calls for this fragment.
         */
        fun Mapper(): ResponseFieldMapper<SalePageCategoryList> = ResponseFieldMapper.invoke { invoke(it) }

        /**
         * The !! throws NullPointerException when __typename is missing; every other field may
         * come back null.
         */
        operator fun invoke(reader: ResponseReader): SalePageCategoryList = SalePageCategoryList(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1]),
            name = reader.readString(RESPONSE_FIELDS[2]),
            isParent = reader.readBoolean(RESPONSE_FIELDS[3]),
            level = reader.readInt(RESPONSE_FIELDS[4]),
            parentId = reader.readInt(RESPONSE_FIELDS[5]),
            parentName = reader.readString(RESPONSE_FIELDS[6]),
            sort = reader.readInt(RESPONSE_FIELDS[7])
        )
    }
}
