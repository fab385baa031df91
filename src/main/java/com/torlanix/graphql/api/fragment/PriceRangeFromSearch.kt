package com.torlanix.graphql.api.fragment

import i.d.a.h.p
import i.d.a.h.u.n
import i.d.a.h.u.o
import i.d.a.h.u.q

/**
 * The PriceRangeFromSearch fragment: the lowest and highest price among the search results.
 */
data class PriceRangeFromSearch(
    val __typename: String = "PriceRangeFromSearch",
    val min: Double?,
    val max: Double?
) {
    fun marshaller(): o = o.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.h(RESPONSE_FIELDS[1], min)
        writer.h(RESPONSE_FIELDS[2], max)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<p> = arrayOf(
            p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
            p(p.d.DOUBLE, "min", "min", emptyMap(), true, emptyList()),
            p(p.d.DOUBLE, "max", "max", emptyMap(), true, emptyList())
        )

        const val FRAGMENT_DEFINITION: String = "fragment PriceRangeFromSearch on PriceRangeFromSearch {\n" +
            "  __typename\n" +
            "  min\n" +
            "  max\n" +
            "}"

        fun Mapper(): n<PriceRangeFromSearch> = n.invoke { invoke(it) }

        operator fun invoke(reader: q): PriceRangeFromSearch = PriceRangeFromSearch(
            __typename = reader.g(RESPONSE_FIELDS[0])!!,
            min = reader.f(RESPONSE_FIELDS[1]),
            max = reader.f(RESPONSE_FIELDS[2])
        )
    }
}
