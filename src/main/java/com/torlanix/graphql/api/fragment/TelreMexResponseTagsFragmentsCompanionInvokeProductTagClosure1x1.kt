package com.torlanix.graphql.api.fragment

import i.d.a.h.u.q

object  TelreMexResponseTagsFragmentsCompanionInvokeProductTagClosure1x1 : Function1<q, ProductTag> {

    /**
     * Builds the ProductTag fragment from the enclosing Tags reader.
     */
    override fun invoke(reader: q): ProductTag {
        return ProductTag(reader)
    }
}
