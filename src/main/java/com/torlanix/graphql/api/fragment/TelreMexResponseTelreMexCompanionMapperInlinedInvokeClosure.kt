package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TelreMexResponseTelreMexCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TelreMexResponse.TelreMex> {

    /**
     * Mapper for one TelreMex item; each call returns a new instance from the reader.
     */
    override fun map(responseReader: ResponseReader): TelreMexResponse.TelreMex {
        return TelreMexResponse.TelreMex(responseReader)
    }
}
