/*
 * Wraps the TelreMexResponse.PriceRange constructor as a reader-to-object function; each call
 * builds a new PriceRange from the given reader.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object  TelreMexResponseCompanionInvokePriceRangeClosure1x1 : Function1<ResponseReader, TelreMexResponse.PriceRange> {

    override fun invoke(reader: ResponseReader): TelreMexResponse.PriceRange {
        return TelreMexResponse.PriceRange(reader)
    }
}
