/*
 * Field mapper for SubscribedSku that hands the response reader to SubscribedSku's companion
 * invoke and returns the object it builds, holding no state.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

class AndroidBackInStockListQuerySubscribedSkuCompanionMapperInlinedInvokeClosure : n<Android_backInStockListQuery.SubscribedSku> {

    override fun map(responseReader: q): Android_backInStockListQuery.SubscribedSku {
        return Android_backInStockListQuery.SubscribedSku.invoke(responseReader)
    }
}
