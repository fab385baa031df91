/*
 * Converts a tag made of nested groups and keys between Kotlin data classes and Apollo response
 * readers and writers. Each of the three levels has two halves. Its marshaller writes its fields
 * by index into its own RESPONSE_FIELDS and hands each list item to the child's marshaller. Its
 * companion invoke reads the same indices and builds the children the same way, recursively. Every
 * field is declared non-optional, and the readers enforce this with !!, so any missing value
 * throws instead of producing a partial object.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The default __typename only applies when the class is built directly; invoke always passes the
 * value read from the response.
 */
data class ProductTag(
        val __typename: String = "ItemTag",
        val isGroupShowMore: Boolean,
        val groups: List<Group>
) {
    fun marshaller(): ResponseFieldMarshaller {
        // Nothing is written when marshaller() is called; the returned lambda runs later, when
        // Apollo supplies a writer.
        val marshallerAdapter = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isGroupShowMore)
            // each group writes itself through its own marshaller
            writer.writeList(RESPONSE_FIELDS[2], groups) { list, listItemWriter ->
                list?.forEach { group ->
                    listItemWriter.writeObject(group.marshaller())
                }
            }
        }
        return marshallerAdapter
    }

    companion object {
        /**
         * Wraps invoke for Apollo calls that expect a mapper object rather than a function.
         */
        fun Mapper(): ResponseFieldMapper<ProductTag> = ResponseFieldMapper.invoke { responseReader ->
            invoke(responseReader)
        }

        /**
         * readList returns a nullable list of nullable items. The outer !! throws if groups is
         * absent, and map { it!! } throws on any null element, so [g1, null] fails while an empty
         * list yields an empty groups.
         */
        operator fun invoke(responseReader: ResponseReader) = ProductTag(
                __typename = responseReader.readString(ProductTag.RESPONSE_FIELDS[0])!!,
                isGroupShowMore = responseReader.readBoolean(ProductTag.RESPONSE_FIELDS[1])!!,
                groups = responseReader.readList(ProductTag.RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { reader ->
                        Group.invoke(reader)
                    }
                }!!.map { it!! }
        )

        @JvmField
        val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forBoolean("isGroupShowMore", "isGroupShowMore", emptyMap(), false, emptyList()),
                ResponseField.forList("groups", "groups", emptyMap(), false, emptyList())
        )
        /**
         * Lists the same fields as the three RESPONSE_FIELDS arrays. Editing one without the
         * others makes the readers expect fields the query never requests, which then fail their
         * !! checks.
         */
        val FRAGMENT_DEFINITION = "fragment ProductTag on ItemTag {\n  __typename\n  isGroupShowMore\n  groups {\n    __typename\n    groupDisplayName\n    groupId\n    isKeyShowMore\n    keys {\n      __typename\n      keyDisplayName\n      keyId\n    }\n  }\n}"
    }


    /**
     * Middle level: one group of keys, itself an element of ProductTag.groups.
     */
    data class Group(
            val __typename: String = "ItemTagGroup",
            val groupDisplayName: String,
            val groupId: String,
            val isKeyShowMore: Boolean,
            val keys: List<Key>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            val marshallerAdapter = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], groupDisplayName)
                writer.writeString(RESPONSE_FIELDS[2], groupId)
                writer.writeBoolean(RESPONSE_FIELDS[3], isKeyShowMore)
                // each key writes itself through its own marshaller
                writer.writeList(RESPONSE_FIELDS[4], keys) { list, listItemWriter ->
                    list?.forEach { key ->
                        listItemWriter.writeObject(key.marshaller())
                    }
                }
            }
            return marshallerAdapter
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Group> = ResponseFieldMapper.invoke { responseReader ->
                invoke(responseReader)
            }

            /**
             * Unqualified RESPONSE_FIELDS here resolves to Group's own five-entry array, not
             * ProductTag's three-entry one. Indices 0 to 4 are therefore only valid inside Group.
             */
            operator fun invoke(responseReader: ResponseReader) = Group(
                    __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
                    groupDisplayName = responseReader.readString(RESPONSE_FIELDS[1])!!,
                    groupId = responseReader.readString(RESPONSE_FIELDS[2])!!,
                    isKeyShowMore = responseReader.readBoolean(RESPONSE_FIELDS[3])!!,
                    keys = responseReader.readList(RESPONSE_FIELDS[4]) { listItemReader ->
                        listItemReader.readObject { reader ->
                            Key.invoke(reader)
                        }
                    }!!.map { it!! }
            )

            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forString("groupDisplayName", "groupDisplayName", emptyMap(), false, emptyList()),
                    ResponseField.forString("groupId", "groupId", emptyMap(), false, emptyList()),
                    ResponseField.forBoolean("isKeyShowMore", "isKeyShowMore", emptyMap(), false, emptyList()),
                    ResponseField.forList("keys", "keys", emptyMap(), false, emptyList())
            )
        }

    }

    /**
     * Leaf level with only scalar fields, so its marshaller and reader need no list callbacks.
     */
    data class Key(
            val __typename: String = "ItemTagKey",
            val keyDisplayName: String,
            val keyId: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            val marshallerAdapter = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], keyDisplayName)
                writer.writeString(RESPONSE_FIELDS[2], keyId)
            }
            return marshallerAdapter
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Key> = ResponseFieldMapper.invoke { responseReader ->
                invoke(responseReader)
            }

            /**
             * A missing keyDisplayName or keyId throws. That failure surfaces through Group.invoke
             * and then ProductTag.invoke, aborting the whole tag.
             */
            operator fun invoke(responseReader: ResponseReader) = Key(
                    __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
                    keyDisplayName = responseReader.readString(RESPONSE_FIELDS[1])!!,
                    keyId = responseReader.readString(RESPONSE_FIELDS[2])!!
            )

            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forString("keyDisplayName", "keyDisplayName", emptyMap(), false, emptyList()),
                    ResponseField.forString("keyId", "keyId", emptyMap(), false, emptyList())
            )

        }
    }
}
