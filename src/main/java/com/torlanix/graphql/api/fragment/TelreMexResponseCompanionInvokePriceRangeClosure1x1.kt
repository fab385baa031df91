package com.torlanix.graphql.api.fragment

import i.d.a.h.u.q

object  TelreMexResponseCompanionInvokePriceRangeClosure1x1 : Function1<q, TelreMexResponse.PriceRange> {

    /**
     * Builds one PriceRange from the reader positioned on that object.
     */
    override fun invoke(reader: q): TelreMexResponse.PriceRange {
        return TelreMexResponse.PriceRange(reader)
    }
}
