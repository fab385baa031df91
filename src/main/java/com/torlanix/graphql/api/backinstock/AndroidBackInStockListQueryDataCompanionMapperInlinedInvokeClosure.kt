package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Maps the root response into Data by delegating to the Data companion invoke.
 */
class AndroidBackInStockListQueryDataCompanionMapperInlinedInvokeClosure : n<Android_backInStockListQuery.Data?> {

    override fun map(responseReader: q): Android_backInStockListQuery.Data {
        return Android_backInStockListQuery.Data.invoke(responseReader)
    }
}
