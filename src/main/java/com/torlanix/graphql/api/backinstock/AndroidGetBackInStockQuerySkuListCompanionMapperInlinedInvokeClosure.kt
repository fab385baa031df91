/*
 * Lets SkuList parsing run wherever a ResponseFieldMapper is expected. Each map call hands the
 * reader to SkuList.invoke, and the class keeps no state between calls.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetBackInStockQuerySkuListCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Android_getBackInStockQuery.SkuList> {
    override fun map(responseReader: ResponseReader): Android_getBackInStockQuery.SkuList {
        return Android_getBackInStockQuery.SkuList.invoke(responseReader)
    }
}
