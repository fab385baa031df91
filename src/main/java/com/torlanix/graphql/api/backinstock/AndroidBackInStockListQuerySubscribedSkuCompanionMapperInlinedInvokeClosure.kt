package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Adapts the SubscribedSku companion invoke to the mapper interface for one nested object.
 */
class AndroidBackInStockListQuerySubscribedSkuCompanionMapperInlinedInvokeClosure : n<Android_backInStockListQuery.SubscribedSku?> {

    override fun map(responseReader: q): Android_backInStockListQuery.SubscribedSku {
        return Android_backInStockListQuery.SubscribedSku.invoke(responseReader)
    }
}
