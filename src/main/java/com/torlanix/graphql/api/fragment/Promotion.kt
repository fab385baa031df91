/*
 * Converts the Promotion fragment between Apollo's reader and writer and the Promotion data class.
 * A private RESPONSE_FIELDS table serves the marshaller and invoke alike by index, and
 * FRAGMENT_DEFINITION, built at run time by trimMargin(), gives the same nine fields as query
 * text. As a GraphqlFragment it overrides marshaller() so Apollo can reach it through that
 * interface, and Mapper wraps invoke for parsing.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The Promotion fragment: a promotion of a shop category, its condition types, its rule texts and
 * when it runs (epoch milliseconds).
 */
data class Promotion(
    val __typename: String = "Promotion",
    val description: String?,
    val endTime: Long?,
    val id: Int?,
    val name: String?,
    val promotionConditionDiscountType: String?,
    val promotionConditionType: String?,
    val rules: List<String?>?,
    val startTime: Long?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], description)
        // endTime and startTime are Longs because millisecond times overflow Int: Int.MAX_VALUE,
        // 2147483647 ms, is under 25 days after the epoch.
        writer.writeLong(RESPONSE_FIELDS[2], endTime)
        writer.writeInt(RESPONSE_FIELDS[3], id)
        writer.writeString(RESPONSE_FIELDS[4], name)
        writer.writeString(RESPONSE_FIELDS[5], promotionConditionDiscountType)
        writer.writeString(RESPONSE_FIELDS[6], promotionConditionType)
        // The lambda writes each rule as a string; a null item is passed on as null, and the safe
        // call makes a null list write no items.
        writer.writeList(RESPONSE_FIELDS[7], rules) { values, listItemWriter ->
            values?.forEach { listItemWriter.writeString(it) }
        }
        writer.writeLong(RESPONSE_FIELDS[8], startTime)
    }

    companion object {
        /**
         * Index 7 is a forList entry; its items are typed only by the lambdas that write and read
         * them, here as strings.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forLong("endTime", "endTime", null, true, null),
            ResponseField.forInt("id", "id", null, true, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forString("promotionConditionDiscountType", "promotionConditionDiscountType", null, true, null),
            ResponseField.forString("promotionConditionType", "promotionConditionType", null, true, null),
            ResponseField.forList("rules", "rules", null, true, null),
            ResponseField.forLong("startTime", "startTime", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = """
            |fragment Promotion on Promotion {
            |  __typename
            |  description
            |  endTime
            |  id
            |  name
            |  promotionConditionDiscountType
            |  promotionConditionType
            |  rules
            |  startTime
            |}
            """.trimMargin()

        /**
         * readList with readString per item yields a List<String?>, so single rules may be null
         * even when the list is present.
         */
        operator fun invoke(reader: ResponseReader): Promotion = Promotion(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            description = reader.readString(RESPONSE_FIELDS[1]),
            endTime = reader.readLong(RESPONSE_FIELDS[2]),
            id = reader.readInt(RESPONSE_FIELDS[3]),
            name = reader.readString(RESPONSE_FIELDS[4]),
            promotionConditionDiscountType = reader.readString(RESPONSE_FIELDS[5]),
            promotionConditionType = reader.readString(RESPONSE_FIELDS[6]),
            rules = reader.readList<String>(RESPONSE_FIELDS[7]) { it.readString() },
            startTime = reader.readLong(RESPONSE_FIELDS[8])
        )

        /**
         * Wraps invoke as the ResponseFieldMapper Apollo calls when it parses this fragment.
         */
        fun Mapper(): ResponseFieldMapper<Promotion> = ResponseFieldMapper.invoke { invoke(it) }
    }
}
