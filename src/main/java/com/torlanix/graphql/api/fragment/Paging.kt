package com.torlanix.graphql.api.fragment

import i.d.a.h.p
import i.d.a.h.u.n
import i.d.a.h.u.o
import i.d.a.h.u.q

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
    fun marshaller(): o = o.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], next)
        writer.e(RESPONSE_FIELDS[2], length)
        writer.e(RESPONSE_FIELDS[3], totalLength)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<p> = arrayOf(
            p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
            p(p.d.INT, "next", "next", emptyMap(), true, emptyList()),
            p(p.d.INT, "length", "length", emptyMap(), true, emptyList()),
            p(p.d.INT, "totalLength", "totalLength", emptyMap(), true, emptyList())
        )

        const val FRAGMENT_DEFINITION: String = "fragment Paging on Paging {\n" +
            "  __typename\n" +
            "  next\n" +
            "  length\n" +
            "  totalLength\n" +
            "}"

        fun Mapper(): n<Paging> = n.invoke { invoke(it) }

        operator fun invoke(reader: q): Paging = Paging(
            __typename = reader.g(RESPONSE_FIELDS[0])!!,
            next = reader.b(RESPONSE_FIELDS[1]),
            length = reader.b(RESPONSE_FIELDS[2]),
            totalLength = reader.b(RESPONSE_FIELDS[3])
        )
    }
}
