/*
 * Converts the PriceRangeFromSearch fragment between Apollo's reader and writer and its data
 * class; the marshaller and invoke both index the companion's RESPONSE_FIELDS, where 1 is min and
 * 2 is max, so swapping the two entries would swap the values.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The PriceRangeFromSearch fragment: the lowest and highest price among the search results.
 */
data class PriceRangeFromSearch(
    val __typename: String = "PriceRangeFromSearch",
    val min: Double?,
    val max: Double?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Both bounds are nullable Doubles; an absent bound stays null rather than 0.0.
        writer.writeDouble(RESPONSE_FIELDS[1], min)
        writer.writeDouble(RESPONSE_FIELDS[2], max)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forDouble("min", "min", emptyMap(), true, emptyList()),
            ResponseField.forDouble("max", "max", emptyMap(), true, emptyList())
        )

        /**
         * A const val, since the joined literals make one compile-time string that queries can
         * embed.
         */
        const val FRAGMENT_DEFINITION: String = "fragment PriceRangeFromSearch on PriceRangeFromSearch {\n" +
            "  __typename\n" +
            "  min\n" +
            "  max\n" +
            "}"

        fun Mapper(): ResponseFieldMapper<PriceRangeFromSearch> = ResponseFieldMapper.invoke { invoke(it) }

        /**
         * The !! on __typename throws NullPointerException if the response omits it.
         */
        operator fun invoke(reader: ResponseReader): PriceRangeFromSearch = PriceRangeFromSearch(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            min = reader.readDouble(RESPONSE_FIELDS[1]),
            max = reader.readDouble(RESPONSE_FIELDS[2])
        )
    }
}
