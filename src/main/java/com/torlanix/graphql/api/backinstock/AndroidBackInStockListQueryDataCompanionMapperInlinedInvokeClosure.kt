/*
 * Field mapper that turns a response reader into the query's top-level Data by calling Data's
 * companion invoke; instances carry no state.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

class AndroidBackInStockListQueryDataCompanionMapperInlinedInvokeClosure : n<Android_backInStockListQuery.Data> {

    override fun map(responseReader: q): Android_backInStockListQuery.Data {
        return Android_backInStockListQuery.Data.invoke(responseReader)
    }
}
