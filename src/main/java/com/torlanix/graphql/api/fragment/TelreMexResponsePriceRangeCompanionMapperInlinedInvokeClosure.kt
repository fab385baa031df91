/*
 * Maps a ResponseReader to a TelreMexResponse.PriceRange by passing it to the constructor; each
 * map call returns a new instance.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TelreMexResponsePriceRangeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TelreMexResponse.PriceRange> {

    override fun map(responseReader: ResponseReader): TelreMexResponse.PriceRange {
        return TelreMexResponse.PriceRange(responseReader)
    }
}
