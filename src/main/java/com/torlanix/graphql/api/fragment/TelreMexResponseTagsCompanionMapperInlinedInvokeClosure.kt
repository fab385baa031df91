package com.torlanix.graphql.api.fragment

import i.d.a.h.u.n
import i.d.a.h.u.q

class TelreMexResponseTagsCompanionMapperInlinedInvokeClosure : n<TelreMexResponse.Tags> {

    /**
     * Mapper for a Tags object; each call returns a new instance from the reader.
     */
    override fun map(responseReader: q): TelreMexResponse.Tags {
        return TelreMexResponse.Tags(responseReader)
    }
}
