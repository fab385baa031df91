package com.torlanix.graphql.api.fragment

import i.d.a.h.u.n
import i.d.a.h.u.q

class TelreMexResponseTelreMexCompanionMapperInlinedInvokeClosure : n<TelreMexResponse.TelreMex> {

    /**
     * Mapper for one TelreMex item; each call returns a new instance from the reader.
     */
    override fun map(responseReader: q): TelreMexResponse.TelreMex {
        return TelreMexResponse.TelreMex(responseReader)
    }
}
