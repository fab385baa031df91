/*
 * Maps a GraphQL search result object between Apollo's ResponseReader/ResponseWriter and immutable
 * Kotlin data classes. The top-level companion `invoke` reads six fields by position from its
 * private RESPONSE_FIELDS array. `marshaller` writes them back in the same index order. Each
 * nested wrapper (item, price range, paging, tags) reads its own `__typename` and then passes the
 * same reader to its Fragments class, which fills a separately declared fragment model through
 * `readFragment`. Each RESPONSE_FIELDS array is indexed by position, so its order, the read order
 * and the write order must stay aligned when fields are added or moved.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Nullability of each property mirrors the optional flag in RESPONSE_FIELDS: only priceRange and
 * tags may be null. The default `__typename` is used only when a caller builds the object by hand,
 * because `invoke` always passes the value it read.
 */
data class SearchResultResponse(
    val __typename: String = "SearchResultResponse",
    val telreMex: List<TelreMex>,
    val priceRange: PriceRange?,
    val paging: Paging,
    val provider: String,
    val tags: Tags?
) {
    /**
     * Writes the fields in index order 0 to 5. A null priceRange or tags reaches `writeObject` as
     * a null marshaller through the safe call, which writes that field as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The list callback receives the list as nullable, hence `value?.forEach`. Each item is
        // written as an object using the item's own marshaller.
        writer.writeList(RESPONSE_FIELDS[1], telreMex) { value, listItemWriter ->
            value?.forEach { value_ ->
                listItemWriter.writeObject(value_.marshaller())
            }
        }
        writer.writeObject(RESPONSE_FIELDS[2], priceRange?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], paging.marshaller())
        writer.writeString(RESPONSE_FIELDS[4], provider)
        writer.writeObject(RESPONSE_FIELDS[5], tags?.marshaller())
    }

    /**
     * Wraps one element of the telreMex list. The element's data lives entirely in the
     * SalePageFromSearch fragment held by `fragments`.
     */
    data class TelreMex(
        val __typename: String = "SalePageFromSearch",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Invokes the fragment marshaller directly on the same writer, so the fragment's
            // fields are written at this object's level rather than under a nested key.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val salePageFromSearch: SalePageFromSearch
        ) {
            /**
             * `writeFragment` merges the fragment's own marshaller output into the current object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(salePageFromSearch.marshaller()) }

            companion object {
                /**
                 * Holds a single fragment field, matched by `__typename`, that `invoke` passes to
                 * `readFragment`.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * `readFragment` hands a reader for the current object to the lambda. A null
                 * result fails the `!!`, so a Fragments instance never holds a missing fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.let { r ->
                    val salePageFromSearch = r.readFragment(RESPONSE_FIELDS[0]) { reader2 -> SalePageFromSearch.invoke(reader2) }!!
                    Fragments(salePageFromSearch)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

        companion object {
            /**
             * Only index 0 is read by `invoke` or written by `marshaller` in this class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            /**
             * Reads `__typename` first and then reuses the same reader `r` for the fragment. The
             * fragment's fields therefore come from this object and not from a child object.
             */
            operator fun invoke(reader: ResponseReader): TelreMex = reader.let { r ->
                val __typename = r.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(r)
                TelreMex(__typename, fragments)
            }

            /**
             * Adapts `invoke` to the ResponseFieldMapper interface for Apollo calls that take a
             * mapper instead of a reader.
             */
            fun Mapper(): ResponseFieldMapper<TelreMex> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Same wrap-then-fragment shape as TelreMex, carrying the PriceRangeFromSearch fragment. It is
     * nullable at the parent level.
     */
    data class PriceRange(
        val __typename: String = "PriceRangeFromSearch",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val priceRangeFromSearch: PriceRangeFromSearch
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(priceRangeFromSearch.marshaller()) }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.let { r ->
                    val priceRangeFromSearch = r.readFragment(RESPONSE_FIELDS[0]) { reader2 -> PriceRangeFromSearch.invoke(reader2) }!!
                    Fragments(priceRangeFromSearch)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): PriceRange = reader.let { r ->
                val __typename = r.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(r)
                PriceRange(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<PriceRange> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Wraps the required paging object. Its fragment model shares the simple name Paging with this
     * class.
     */
    data class Paging(
        val __typename: String = "Paging",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val paging: com.torlanix.graphql.api.fragment.Paging
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(paging.marshaller()) }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.let { r ->
                    val paging = r.readFragment(RESPONSE_FIELDS[0]) { reader2 -> com.torlanix.graphql.api.fragment.Paging.invoke(reader2) }!!
                    Fragments(paging)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Paging = reader.let { r ->
                val __typename = r.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(r)
                Paging(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Paging> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Wraps the optional tags object. Its fragment model is ProductTag, and its default
     * `__typename` is "ItemTag".
     */
    data class Tags(
        val __typename: String = "ItemTag",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val productTag: ProductTag
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(productTag.marshaller()) }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.let { r ->
                    val productTag = r.readFragment(RESPONSE_FIELDS[0]) { reader2 -> ProductTag.invoke(reader2) }!!
                    Fragments(productTag)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            /**
             * Same two-step read as the other wrappers: the required `__typename` first, then the
             * ProductTag fragment from the same object.
             */
            operator fun invoke(reader: ResponseReader): Tags = reader.let { r ->
                val __typename = r.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(r)
                Tags(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Tags> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    companion object {
        /**
         * GraphQL text for this fragment. Each nested selection asks for `__typename` plus a
         * spread of a named fragment, and that is what the wrapper classes read. The top-level
         * selection order matches RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String = "fragment SearchResultResponse on SearchResultResponse {\n" +
            "  __typename\n" +
            "  telreMex {\n" +
            "    __typename\n" +
            "    ...SalePageFromSearch\n" +
            "  }\n" +
            "  priceRange {\n" +
            "    __typename\n" +
            "    ...PriceRangeFromSearch\n" +
            "  }\n" +
            "  paging {\n" +
            "    __typename\n" +
            "    ...Paging\n" +
            "  }\n" +
            "  provider\n" +
            "  tags {\n" +
            "    __typename\n" +
            "    ...ProductTag\n" +
            "  }\n" +
            "}"

        /**
         * The fourth argument is the optional flag. It is true only at index 2 (priceRange) and
         * index 5 (tags), the two fields read without `!!` in `invoke`.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forList("telreMex", "telreMex", emptyMap(), false, emptyList()),
            ResponseField.forObject("priceRange", "priceRange", emptyMap(), true, emptyList()),
            ResponseField.forObject("paging", "paging", emptyMap(), false, emptyList()),
            ResponseField.forString("provider", "provider", emptyMap(), false, emptyList()),
            ResponseField.forObject("tags", "tags", emptyMap(), true, emptyList())
        )

        /**
         * Reads fields in the same order as RESPONSE_FIELDS. A missing non-null field (__typename,
         * telreMex, paging, provider) fails the `!!` here rather than producing a partial
         * object.
         */
        operator fun invoke(reader: ResponseReader): SearchResultResponse = reader.let { r ->
            val __typename = r.readString(RESPONSE_FIELDS[0])!!
            // Each list element is read as an object through TelreMex. A null list fails the first
            // `!!`. Any null element fails the `map`: for example, a two-element list whose second
            // entry is null throws while mapping the second item.
            val telreMex = r.readList(RESPONSE_FIELDS[1]) { reader2 ->
                reader2.readObject { reader3 -> TelreMex.invoke(reader3) }
            }!!.map { item -> item!! }
            // No `!!`, so an absent or null priceRange stays null.
            val priceRange = r.readObject(RESPONSE_FIELDS[2]) { reader2 -> PriceRange.invoke(reader2) }
            val paging = r.readObject(RESPONSE_FIELDS[3]) { reader2 -> Paging.invoke(reader2) }!!
            val provider = r.readString(RESPONSE_FIELDS[4])!!
            // Tags is optional like priceRange, so null passes straight into the constructor.
            val tags = r.readObject(RESPONSE_FIELDS[5]) { reader2 -> Tags.invoke(reader2) }
            SearchResultResponse(__typename, telreMex, priceRange, paging, provider, tags)
        }

        /**
         * Mapper form of `invoke`, for Apollo APIs that parse this fragment through a
         * ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<SearchResultResponse> = ResponseFieldMapper { reader -> invoke(reader) }
    }
}
