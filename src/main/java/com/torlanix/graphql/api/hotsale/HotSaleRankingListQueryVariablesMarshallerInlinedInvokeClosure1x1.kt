package com.torlanix.graphql.api.hotsale

import i.d.a.h.u.f
import i.d.a.h.u.g
import java.io.IOException

class HotSaleRankingListQueryVariablesMarshallerInlinedInvokeClosure1x1(private val variables: HotSaleRankingListQueryVariablesClosure) :
    f {

    @Throws(IOException::class)
    override fun marshal(writer: g) {
        // Names must match the $shopId, $maxCount and $period declarations in the query document,
        // or the server rejects them.
        writer.d("shopId", variables.query.shopId)
        writer.d("maxCount", variables.query.maxCount)
        writer.writeString("period", variables.query.period)
    }

}
