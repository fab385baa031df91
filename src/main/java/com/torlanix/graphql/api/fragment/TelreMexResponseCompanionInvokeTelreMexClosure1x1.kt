package com.torlanix.graphql.api.fragment

import i.d.a.h.u.q

object  TelreMexResponseCompanionInvokeTelreMexClosure1x1 : Function1<q.a, TelreMexResponse.TelreMex> {

    override fun invoke(reader: q.a): TelreMexResponse.TelreMex {
        // Each list item is read as an object through TelreMexReader.
        return reader.b(TelreMexReader)
    }
}
