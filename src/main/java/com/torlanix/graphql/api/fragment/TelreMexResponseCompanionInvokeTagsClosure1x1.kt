package com.torlanix.graphql.api.fragment

import i.d.a.h.u.q

object  TelreMexResponseCompanionInvokeTagsClosure1x1 : Function1<q, TelreMexResponse.Tags> {

    /**
     * Builds one Tags object from the reader positioned on that object.
     */
    override fun invoke(reader: q): TelreMexResponse.Tags {
        return TelreMexResponse.Tags(reader)
    }
}
