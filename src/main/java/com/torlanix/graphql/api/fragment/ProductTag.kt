package com.torlanix.graphql.api.fragment

import i.d.a.h.p
import i.d.a.h.u.n
import i.d.a.h.u.o
import i.d.a.h.u.q

/**
 * Shape of the ProductTag fragment: a tag holds groups, each group holds keys, and every level
 * keeps its own RESPONSE_FIELDS, Mapper and marshaller so it can be read or written on its own.
 */
data class ProductTag(
        val __typename: String = "ItemTag",
        val isGroupShowMore: Boolean,
        val groups: List<Group>
) {
    /**
     * Writes the fields back in the same order and under the same keys that invoke reads them.
     */
    fun marshaller(): o {
        val marshallerAdapter = o.a { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            // Booleans go through a different writer call than strings; the field type in
            // RESPONSE_FIELDS must match the call used.
            writer.g(RESPONSE_FIELDS[1], isGroupShowMore)
            // each group writes itself through its own marshaller
            writer.b(RESPONSE_FIELDS[2], groups) { list, listItemWriter ->
                list?.forEach { group ->
                    listItemWriter.d(group.marshaller())
                }
            }
        }
        return marshallerAdapter
    }

    companion object {
        fun Mapper(): n<ProductTag> = n.a { responseReader ->
            invoke(responseReader)
        }

        /**
         * Every field is required, so any null read from the response throws here instead of
         * leaving a half-built tag.
         */
        operator fun invoke(responseReader: q) = ProductTag(
                __typename = responseReader.g(ProductTag.RESPONSE_FIELDS[0])!!,
                isGroupShowMore = responseReader.c(ProductTag.RESPONSE_FIELDS[1])!!,
                groups = responseReader.h(ProductTag.RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.b { reader ->
                        Group.invoke(reader)
                    }
                }!!.map { it!! }
        )

        /**
         * Order matters: the mappers and marshallers address these entries by index, so inserting
         * or reordering a field shifts every index below it.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.BOOLEAN, "isGroupShowMore", "isGroupShowMore", emptyMap(), false, emptyList()),
                p(p.d.LIST, "groups", "groups", emptyMap(), false, emptyList())
        )
        /**
         * The selection set must match the fields the three RESPONSE_FIELDS arrays read; a field
         * added to one and not the other is either never requested or never mapped.
         */
        val FRAGMENT_DEFINITION = "fragment ProductTag on ItemTag {\n  __typename\n  isGroupShowMore\n  groups {\n    __typename\n    groupDisplayName\n    groupId\n    isKeyShowMore\n    keys {\n      __typename\n      keyDisplayName\n      keyId\n    }\n  }\n}"
    }


    data class Group(
            val __typename: String = "ItemTagGroup",
            val groupDisplayName: String,
            val groupId: String,
            val isKeyShowMore: Boolean,
            val keys: List<Key>
    ) {
        fun marshaller(): o {
            val marshallerAdapter = o.a { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.c(RESPONSE_FIELDS[1], groupDisplayName)
                writer.c(RESPONSE_FIELDS[2], groupId)
                writer.g(RESPONSE_FIELDS[3], isKeyShowMore)
                // each key writes itself through its own marshaller
                writer.b(RESPONSE_FIELDS[4], keys) { list, listItemWriter ->
                    list?.forEach { key ->
                        listItemWriter.d(key.marshaller())
                    }
                }
            }
            return marshallerAdapter
        }

        companion object {
            fun Mapper(): n<Group> = n.a { responseReader ->
                invoke(responseReader)
            }

            /**
             * Reads through Group's own RESPONSE_FIELDS, not the outer ProductTag array, since
             * both companions declare a field list under the same name.
             */
            operator fun invoke(responseReader: q) = Group(
                    __typename = responseReader.g(RESPONSE_FIELDS[0])!!,
                    groupDisplayName = responseReader.g(RESPONSE_FIELDS[1])!!,
                    groupId = responseReader.g(RESPONSE_FIELDS[2])!!,
                    isKeyShowMore = responseReader.c(RESPONSE_FIELDS[3])!!,
                    keys = responseReader.h(RESPONSE_FIELDS[4]) { listItemReader ->
                        listItemReader.b { reader ->
                            Key.invoke(reader)
                        }
                    }!!.map { it!! }
            )

            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                    p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    p(p.d.STRING, "groupDisplayName", "groupDisplayName", emptyMap(), false, emptyList()),
                    p(p.d.STRING, "groupId", "groupId", emptyMap(), false, emptyList()),
                    p(p.d.BOOLEAN, "isKeyShowMore", "isKeyShowMore", emptyMap(), false, emptyList()),
                    p(p.d.LIST, "keys", "keys", emptyMap(), false, emptyList())
            )
        }

    }

    /**
     * Leaf of the fragment; it has no nested lists, so reading and writing only touch plain string
     * fields.
     */
    data class Key(
            val __typename: String = "ItemTagKey",
            val keyDisplayName: String,
            val keyId: String
    ) {
        fun marshaller(): o {
            val marshallerAdapter = o.a { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.c(RESPONSE_FIELDS[1], keyDisplayName)
                writer.c(RESPONSE_FIELDS[2], keyId)
            }
            return marshallerAdapter
        }

        companion object {
            fun Mapper(): n<Key> = n.a { responseReader ->
                invoke(responseReader)
            }

            operator fun invoke(responseReader: q) = Key(
                    __typename = responseReader.g(RESPONSE_FIELDS[0])!!,
                    keyDisplayName = responseReader.g(RESPONSE_FIELDS[1])!!,
                    keyId = responseReader.g(RESPONSE_FIELDS[2])!!
            )

            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                    p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    p(p.d.STRING, "keyDisplayName", "keyDisplayName", emptyMap(), false, emptyList()),
                    p(p.d.STRING, "keyId", "keyId", emptyMap(), false, emptyList())
            )

        }
    }
}
