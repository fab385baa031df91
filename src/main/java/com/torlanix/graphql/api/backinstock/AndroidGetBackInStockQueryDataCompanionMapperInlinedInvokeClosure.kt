/*
 * Exposes Data parsing through the ResponseFieldMapper interface. The class holds no fields, and
 * map only forwards the reader to Data.invoke and returns what it builds.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetBackInStockQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Android_getBackInStockQuery.Data> {
    override fun map(responseReader: ResponseReader): Android_getBackInStockQuery.Data {
        return Android_getBackInStockQuery.Data.invoke(responseReader)
    }
}
