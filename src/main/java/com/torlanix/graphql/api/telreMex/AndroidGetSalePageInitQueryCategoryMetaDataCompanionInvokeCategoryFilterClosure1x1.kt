/*
 * Exposes CategoryFilter.invoke as a stateless singleton Function1, so the same parser instance
 * can be passed wherever a reader-to-CategoryFilter function is taken.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidGetSalePageInitQueryCategoryMetaDataCompanionInvokeCategoryFilterClosure1x1 :
    Function1<ResponseReader, Android_getSalePageInitQuery.CategoryFilter> {
    override fun invoke(reader: ResponseReader): Android_getSalePageInitQuery.CategoryFilter =
        Android_getSalePageInitQuery.CategoryFilter.invoke(reader)
}
