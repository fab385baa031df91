/*
 * Provides another stateless ResponseFieldMapper for Data. Like the other Data mapper in this
 * package, map passes the reader to Data.invoke and returns that object.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetBackInStockQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<Android_getBackInStockQuery.Data> {
    override fun map(responseReader: ResponseReader): Android_getBackInStockQuery.Data {
        return Android_getBackInStockQuery.Data.invoke(responseReader)
    }
}
