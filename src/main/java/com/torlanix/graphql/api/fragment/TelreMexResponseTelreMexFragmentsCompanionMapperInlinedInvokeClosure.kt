package com.torlanix.graphql.api.fragment

import i.d.a.h.u.n
import i.d.a.h.u.q

class TelreMexResponseTelreMexFragmentsCompanionMapperInlinedInvokeClosure : n<TelreMexResponse.TelreMex.Fragments> {

    /**
     * Reads the fragment part of a TelreMex item, which is a separate object from the item's
     * own fields.
     */
    override fun map(responseReader: q): TelreMexResponse.TelreMex.Fragments {
        return TelreMexResponse.TelreMex.Fragments(responseReader)
    }
}
