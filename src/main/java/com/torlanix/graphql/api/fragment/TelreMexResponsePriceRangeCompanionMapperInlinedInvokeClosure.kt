package com.torlanix.graphql.api.fragment

import i.d.a.h.u.n
import i.d.a.h.u.q

class TelreMexResponsePriceRangeCompanionMapperInlinedInvokeClosure : n<TelreMexResponse.PriceRange> {

    /**
     * Mapper for a PriceRange object; each call returns a new instance from the reader.
     */
    override fun map(responseReader: q): TelreMexResponse.PriceRange {
        return TelreMexResponse.PriceRange(responseReader)
    }
}
