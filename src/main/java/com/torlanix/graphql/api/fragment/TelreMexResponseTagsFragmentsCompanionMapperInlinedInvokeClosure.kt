package com.torlanix.graphql.api.fragment

import i.d.a.h.u.n
import i.d.a.h.u.q

class TelreMexResponseTagsFragmentsCompanionMapperInlinedInvokeClosure : n<TelreMexResponse.Tags.Fragments> {

    /**
     * Reads the fragment part of a Tags object, separate from its own fields.
     */
    override fun map(responseReader: q): TelreMexResponse.Tags.Fragments {
        return TelreMexResponse.Tags.Fragments(responseReader)
    }
}
