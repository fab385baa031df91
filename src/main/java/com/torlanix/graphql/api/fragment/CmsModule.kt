/*
 * Maps the CmsModule fragment between Apollo's response reader and writer and the CmsModule data
 * class. The companion's RESPONSE_FIELDS array is the one table both directions use: the
 * marshaller writes by index and invoke reads by the same index, so an entry's position, its kind
 * and the property it feeds must change together. Mapper wraps invoke for Apollo, and
 * FRAGMENT_DEFINITION is the text sent inside a query. Its data field takes the operation variable
 * $args, so any operation using the fragment has to declare that variable.
 */
package com.torlanix.graphql.api.fragment

import app.graphql.scalar.CmsAttributeParser
import com.torlanix.graphql.api.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The CmsModule fragment on CmsThemeModule: one module of a CMS page. attributes and data are the
 * module's JSON (its settings and its content); moduleKey names the module kind (BannerC, ProductA, ...)
 * and moduleIndex its place on the page.
 */
data class CmsModule(
    val __typename: String = "CmsThemeModule",
    val attributes: CmsAttributeParser?,
    val data: CmsAttributeParser?,
    val id: String?,
    val moduleIndex: Int?,
    val moduleKey: String?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast holds only because entries 1 and 2 are built with forCustomType; moving them
        // elsewhere in the array would make these casts throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, attributes)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, data)
        writer.writeString(RESPONSE_FIELDS[3], id)
        writer.writeInt(RESPONSE_FIELDS[4], moduleIndex)
        writer.writeString(RESPONSE_FIELDS[5], moduleKey)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forCustomType("attributes", "attributes", emptyMap(), true, CustomType.JSON, emptyList()),
            ResponseField.forCustomType("data", "data", mapOf("args" to mapOf("kind" to "Variable", "variableName" to "args")), true,
                CustomType.JSON, emptyList()),
            ResponseField.forString("id", "id", emptyMap(), true, emptyList()),
            ResponseField.forInt("moduleIndex", "moduleIndex", emptyMap(), true, emptyList()),
            ResponseField.forString("moduleKey", "moduleKey", emptyMap(), true, emptyList())
        )

        /**
         * A const val, since the joined literals fold into one compile-time string.
         */
        const val FRAGMENT_DEFINITION: String = "fragment CmsModule on CmsThemeModule {\n" +
            "  __typename\n" +
            "  attributes\n" +
            "  data(args: \$args)\n" +
            "  id\n" +
            "  moduleIndex\n" +
            "  moduleKey\n" +
            "}"

        fun Mapper(): ResponseFieldMapper<CmsModule> = ResponseFieldMapper.invoke { invoke(it) }

        /**
         * __typename is the one required field, so a response lacking it throws
         * NullPointerException at the !!; attributes and data pass through the adapter for
         * CustomType.JSON, and the rest may be null.
         */
        operator fun invoke(reader: ResponseReader): CmsModule = CmsModule(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            attributes = reader.readCustomType<CmsAttributeParser>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
            data = reader.readCustomType<CmsAttributeParser>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
            id = reader.readString(RESPONSE_FIELDS[3]),
            moduleIndex = reader.readInt(RESPONSE_FIELDS[4]),
            moduleKey = reader.readString(RESPONSE_FIELDS[5])
        )
    }
}
