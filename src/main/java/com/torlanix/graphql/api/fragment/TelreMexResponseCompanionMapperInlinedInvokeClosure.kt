package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Response mapper that builds a whole TelreMexResponse from the given reader.
 */
class TelreMexResponseCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TelreMexResponse> {

    override fun map(responseReader: ResponseReader): TelreMexResponse {
        return TelreMexResponse(responseReader)
    }
}
