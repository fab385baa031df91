package com.torlanix.graphql.api.fragment

import i.d.a.h.u.q

object  TelreMexResponseTelreMexFragmentsCompanionInvokeSalePageClosure1x1 : Function1<q, SalePage> {

    /**
     * Builds the SalePage fragment from the same reader as the enclosing item.
     */
    override fun invoke(reader: q): SalePage {
        return SalePage(reader)
    }
}
