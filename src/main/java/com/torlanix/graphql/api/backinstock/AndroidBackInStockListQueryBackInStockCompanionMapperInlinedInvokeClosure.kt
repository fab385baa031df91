/*
 * Implements Apollo's field mapper interface for BackInStock by handing the whole response reader
 * to the BackInStock companion's invoke, adding no logic of its own.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

class AndroidBackInStockListQueryBackInStockCompanionMapperInlinedInvokeClosure : n<Android_backInStockListQuery.BackInStock> {

    override fun map(responseReader: q): Android_backInStockListQuery.BackInStock {
        return Android_backInStockListQuery.BackInStock.invoke(responseReader)
    }
}
