/*
 * Converts the Paging fragment between Apollo's reader and writer and the Paging data class, using
 * the companion's RESPONSE_FIELDS table by index in both directions, so the marshaller, invoke and
 * FRAGMENT_DEFINITION must keep next, length and totalLength in the same positions.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The Paging fragment: where the next page starts (null on the last page), how many items this page
 * holds and how many there are in all.
 */
data class Paging(
    val __typename: String = "Paging",
    val next: Int?,
    val length: Int?,
    val totalLength: Int?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // All three counts are nullable Ints, so a missing value stays null instead of turning
        // into 0.
        writer.writeInt(RESPONSE_FIELDS[1], next)
        writer.writeInt(RESPONSE_FIELDS[2], length)
        writer.writeInt(RESPONSE_FIELDS[3], totalLength)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forInt("next", "next", emptyMap(), true, emptyList()),
            ResponseField.forInt("length", "length", emptyMap(), true, emptyList()),
            ResponseField.forInt("totalLength", "totalLength", emptyMap(), true, emptyList())
        )

        const val FRAGMENT_DEFINITION: String = "fragment Paging on Paging {\n" +
            "  __typename\n" +
            "  next\n" +
            "  length\n" +
            "  totalLength\n" +
            "}"

        /**
         * Wraps invoke as the ResponseFieldMapper that Apollo calls to parse this fragment.
         */
        fun Mapper(): ResponseFieldMapper<Paging> = ResponseFieldMapper.invoke { invoke(it) }

        /**
         * Only __typename is required; its !! throws NullPointerException if the response leaves
         * it out.
         */
        operator fun invoke(reader: ResponseReader): Paging = Paging(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            next = reader.readInt(RESPONSE_FIELDS[1]),
            length = reader.readInt(RESPONSE_FIELDS[2]),
            totalLength = reader.readInt(RESPONSE_FIELDS[3])
        )
    }
}
