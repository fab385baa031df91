/*
 * Field mapper for SkuList: map passes the response reader to SkuList's companion invoke and
 * returns the SkuList that call builds.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

class AndroidBackInStockListQuerySkuListCompanionMapperInlinedInvokeClosure : n<Android_backInStockListQuery.SkuList> {

    override fun map(responseReader: q): Android_backInStockListQuery.SkuList {
        return Android_backInStockListQuery.SkuList.invoke(responseReader)
    }
}
