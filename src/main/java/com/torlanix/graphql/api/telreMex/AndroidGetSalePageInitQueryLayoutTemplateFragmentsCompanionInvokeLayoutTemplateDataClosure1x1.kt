/*
 * Exposes the LayoutTemplateData fragment parser as a stateless singleton Function1, so it can be
 * passed in as a reader-based fragment builder.
 */
package com.torlanix.graphql.api.telreMex

import com.torlanix.graphql.api.fragment.LayoutTemplateData
import com.apollographql.apollo.api.internal.ResponseReader

object AndroidGetSalePageInitQueryLayoutTemplateFragmentsCompanionInvokeLayoutTemplateDataClosure1x1 :
    Function1<ResponseReader, LayoutTemplateData> {
    override fun invoke(reader: ResponseReader): LayoutTemplateData =
        LayoutTemplateData.invoke(reader)
}
