package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Adapts the SkuList companion invoke to the mapper interface for one nested object.
 */
class AndroidBackInStockListQuerySkuListCompanionMapperInlinedInvokeClosure : n<Android_backInStockListQuery.SkuList?> {

    override fun map(responseReader: q): Android_backInStockListQuery.SkuList {
        return Android_backInStockListQuery.SkuList.invoke(responseReader)
    }
}
