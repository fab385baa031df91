/*
 * Converts a GraphQL fragment result into nested Kotlin data classes and back, using the Apollo
 * reader and writer interfaces. Reading starts at the companion invoke(reader), which reads each
 * field by its position in RESPONSE_FIELDS and passes list elements and nested objects to
 * closures. TelreMex and Tags each read their own __typename and then build a Fragments holder
 * that reads the spread fragment (SalePage or ProductTag) from the same reader. marshaller() does
 * the reverse, writing the same fields in the same index order and handing nested objects to their
 * own marshallers. Each RESPONSE_FIELDS array, its invoke and its marshal must stay aligned index
 * by index.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Nullability matches the optional flag in RESPONSE_FIELDS: __typename, shopCategoryId and
 * totalSize are the only non-optional entries, so they are the only non-null properties, and
 * invoke forces them with !!.
 */
data class TelreMexResponse (
    val __typename: String = "TelreMexResponse",
    val dataSource: String?,
    val listModeDef: String?,
    val orderByDef: String?,
    val telreMex: List<TelreMex>?,
    val shopCategoryId: Int,
    val shopCategoryName: String?,
    val statusDef: String?,
    val totalSize: Int,
    val priceRange: PriceRange?,
    val tags: Tags?
) {
    /**
     * Each call returns a new marshaller that reads this instance's current property values when
     * marshal runs; nullable properties are passed through as null.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], dataSource)
            writer.writeString(RESPONSE_FIELDS[2], listModeDef)
            writer.writeString(RESPONSE_FIELDS[3], orderByDef)
            writer.writeList(RESPONSE_FIELDS[4], telreMex, TelreMexResponseMarshallerClosure1x1)
            writer.writeInt(RESPONSE_FIELDS[5], shopCategoryId)
            writer.writeString(RESPONSE_FIELDS[6], shopCategoryName)
            writer.writeString(RESPONSE_FIELDS[7], statusDef)
            writer.writeInt(RESPONSE_FIELDS[8], totalSize)
            // With the safe call, an absent priceRange reaches writeObject as a null marshaller
            // instead of throwing; tags on the next line works the same way.
            writer.writeObject(RESPONSE_FIELDS[9], priceRange?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[10], tags?.marshaller())
        }
    }

    companion object {
        /**
         * The GraphQL text behind RESPONSE_FIELDS. The telreMex and tags selections hold only
         * __typename plus a fragment spread, so their remaining fields come from the SalePage and
         * ProductTag fragments that the Fragments classes read.
         */
        val FRAGMENT_DEFINITION: String = "fragment TelreMexResponse on TelreMexResponse {\n" +
                "  __typename\n" +
                "  dataSource\n" +
                "  listModeDef\n" +
                "  orderByDef\n" +
                "  telreMex {\n" +
                "    __typename\n" +
                "    ... SalePage\n" +
                "  }\n" +
                "  shopCategoryId\n" +
                "  shopCategoryName\n" +
                "  statusDef\n" +
                "  totalSize\n" +
                "  priceRange {\n" +
                "    __typename\n" +
                "    max\n" +
                "    min\n" +
                "  }\n" +
                "  tags {\n" +
                "    __typename\n" +
                "    ...ProductTag\n" +
                "  }\n" +
                "}"

        /**
         * The position of each entry is the index used by both invoke and marshal. For example,
         * inserting an entry at 5 would make readInt(RESPONSE_FIELDS[5]) look up shopCategoryName
         * unless every later index is shifted too. The fourth argument is the optional flag.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forString("dataSource", "dataSource", emptyMap(), true, emptyList()),
            ResponseField.forString("listModeDef", "listModeDef", emptyMap(), true, emptyList()),
            ResponseField.forString("orderByDef", "orderByDef", emptyMap(), true, emptyList()),
            ResponseField.forList("telreMex", "telreMex", emptyMap(), true, emptyList()),
            ResponseField.forInt("shopCategoryId", "shopCategoryId", emptyMap(), false, emptyList()),
            ResponseField.forString("shopCategoryName", "shopCategoryName", emptyMap(), true, emptyList()),
            ResponseField.forString("statusDef", "statusDef", emptyMap(), true, emptyList()),
            ResponseField.forInt("totalSize", "totalSize", emptyMap(), false, emptyList()),
            ResponseField.forObject("priceRange", "priceRange", emptyMap(), true, emptyList()),
            ResponseField.forObject("tags", "tags", emptyMap(), true, emptyList())
        )

        /**
         * Reads fields in index order. If a non-optional field (indices 0, 5 or 8) comes back
         * null, the !! throws NullPointerException and no object is built.
         */
        operator fun invoke(reader: ResponseReader): TelreMexResponse {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val dataSource = reader.readString(RESPONSE_FIELDS[1])
            val listModeDef = reader.readString(RESPONSE_FIELDS[2])
            val orderByDef = reader.readString(RESPONSE_FIELDS[3])
            // Each list element is built through a separate closure, so TelreMex parsing lives
            // in its nested companion and not here.
            val telreMex = reader.readList(RESPONSE_FIELDS[4], TelreMexResponseCompanionInvokeTelreMexClosure1x1)
            val shopCategoryId = reader.readInt(RESPONSE_FIELDS[5])!!
            val shopCategoryName = reader.readString(RESPONSE_FIELDS[6])
            val statusDef = reader.readString(RESPONSE_FIELDS[7])
            val totalSize = reader.readInt(RESPONSE_FIELDS[8])!!
            val priceRange = reader.readObject(RESPONSE_FIELDS[9], TelreMexResponseCompanionInvokePriceRangeClosure1x1)
            val tags = reader.readObject(RESPONSE_FIELDS[10], TelreMexResponseCompanionInvokeTagsClosure1x1)
            return TelreMexResponse(__typename, dataSource, listModeDef, orderByDef, telreMex as List<TelreMex>?, shopCategoryId, shopCategoryName, statusDef, totalSize, priceRange, tags)
        }

        /**
         * Each call returns a new mapper instance for reading this type from a ResponseReader.
         */
        fun Mapper(): ResponseFieldMapper<TelreMexResponse> = TelreMexResponseCompanionMapperInlinedInvokeClosure()
    }


    /**
     * One telreMex list element: its own __typename plus the SalePage fragment data in fragments.
     */
    data class TelreMex (
        val __typename: String = "SalePage",
        val fragments: Fragments

    ) {

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields go to the same writer right after __typename, so they land in
                // this object's entry and not in a nested one.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * Only index 0 is read or written here. It is the non-optional __typename that invoke
             * forces with !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): TelreMex {

                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Built from the same reader after __typename, because the spread fragment's
                // fields sit beside __typename in the same response object.
                val fragments = Fragments(reader)
                return TelreMex(
                    __typename,
                    fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<TelreMex> = TelreMexResponseTelreMexCompanionMapperInlinedInvokeClosure()
        }

        /**
         * salePage is non-null, so a TelreMex can only exist when its SalePage fragment was read.
         */
        data class Fragments (
            val salePage: SalePage

        ) {

            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // writeFragment merges the fragment's marshalled fields into the enclosing
                    // object instead of writing them under a key.
                    writer.writeFragment(salePage.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // If readFragment returns null, the !! throws NullPointerException, and the
                    // failure surfaces from the enclosing TelreMex invoke.
                    val salePage = reader.readFragment(RESPONSE_FIELDS[0], TelreMexResponseTelreMexFragmentsCompanionInvokeSalePageClosure1x1)!!
                    return Fragments(
                        salePage
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = TelreMexResponseTelreMexFragmentsCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * The priceRange selection. Both bounds are optional, and nothing here checks that min is at
     * most max.
     */
    data class PriceRange (
        val __typename: String = "PriceRangeFromMWeb",
        val max: Double?,
        val min: Double?
    ) {

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // max is written before min, matching entries 1 and 2 and the order in
                // FRAGMENT_DEFINITION.
                writer.writeDouble(RESPONSE_FIELDS[1], max)
                writer.writeDouble(RESPONSE_FIELDS[2], min)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forDouble("max", "max", emptyMap(), true, emptyList()),
                ResponseField.forDouble("min", "min", emptyMap(), true, emptyList())
            )

            /**
             * Only __typename is forced. Missing max or min stays null, so a range with just one
             * bound is kept as is.
             */
            operator fun invoke(reader: ResponseReader): PriceRange {

                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val max = reader.readDouble(RESPONSE_FIELDS[1])
                val min = reader.readDouble(RESPONSE_FIELDS[2])
                return PriceRange(
                    __typename,
                    max,
                    min
                )
            }

            /**
             * Each call returns a new mapper instance for PriceRange.
             */
            fun Mapper(): ResponseFieldMapper<PriceRange> = TelreMexResponsePriceRangeCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Same shape as TelreMex: __typename, then a Fragments holder, here for the ProductTag spread.
     */
    data class Tags (
        val __typename: String = "ItemTag",
        val fragments: Fragments

    ) {

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // As in TelreMex, the ProductTag fields are written into this same object after
                // __typename.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * As in TelreMex, the second `__typename` entry is never indexed.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Tags {

                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Reads the ProductTag fields from the same reader position as __typename, just as
                // TelreMex does for SalePage.
                val fragments = Fragments(reader)

                return Tags(
                    __typename,
                    fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Tags> = TelreMexResponseTagsCompanionMapperInlinedInvokeClosure()
        }

        /**
         * productTag is non-null, so a Tags value exists only when its ProductTag fragment was
         * read.
         */
        data class Fragments (
            val productTag: ProductTag

        ) {

            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(productTag.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // A null fragment result throws NullPointerException here, so any tags object
                    // in the response must yield ProductTag data.
                    val productTag = reader.readFragment(RESPONSE_FIELDS[0], TelreMexResponseTagsFragmentsCompanionInvokeProductTagClosure1x1)!!
                    return Fragments(
                        productTag
                    )
                }

                /**
                 * Each call returns a new mapper instance for this Fragments type.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> = TelreMexResponseTagsFragmentsCompanionMapperInlinedInvokeClosure()
            }
        }
    }
}
