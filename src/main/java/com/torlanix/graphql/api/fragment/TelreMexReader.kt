package com.torlanix.graphql.api.fragment

import i.d.a.h.u.q

object  TelreMexReader : Function1<q, TelreMexResponse.TelreMex> {

    /**
     * Reads one TelreMex object; the list closure passes it to each item.
     */
    override fun invoke(reader: q): TelreMexResponse.TelreMex {
        return TelreMexResponse.TelreMex(reader)
    }
}
