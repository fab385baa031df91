package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object  TelreMexReader : Function1<ResponseReader, TelreMexResponse.TelreMex> {

    /**
     * Reads one TelreMex object; the list closure passes it to each item.
     */
    override fun invoke(reader: ResponseReader): TelreMexResponse.TelreMex {
        return TelreMexResponse.TelreMex(reader)
    }
}
