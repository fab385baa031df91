/*
 * Offers SubscribedSku parsing through the ResponseFieldMapper interface. The class has no fields,
 * so one instance can serve any number of map calls, each forwarding its reader to
 * SubscribedSku.invoke.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetBackInStockQuerySubscribedSkuCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Android_getBackInStockQuery.SubscribedSku> {
    override fun map(responseReader: ResponseReader): Android_getBackInStockQuery.SubscribedSku {
        return Android_getBackInStockQuery.SubscribedSku.invoke(responseReader)
    }
}
