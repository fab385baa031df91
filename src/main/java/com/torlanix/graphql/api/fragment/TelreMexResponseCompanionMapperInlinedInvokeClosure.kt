package com.torlanix.graphql.api.fragment

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Response mapper that builds a whole TelreMexResponse from the given reader.
 */
class TelreMexResponseCompanionMapperInlinedInvokeClosure : n<TelreMexResponse> {

    override fun map(responseReader: q): TelreMexResponse {
        return TelreMexResponse(responseReader)
    }
}
