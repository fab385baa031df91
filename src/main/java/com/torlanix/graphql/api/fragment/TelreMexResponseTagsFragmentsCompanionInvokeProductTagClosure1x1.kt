/*
 * Wraps the ProductTag constructor as a reader-to-object function that returns a new ProductTag
 * per call.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object  TelreMexResponseTagsFragmentsCompanionInvokeProductTagClosure1x1 : Function1<ResponseReader, ProductTag> {

    override fun invoke(reader: ResponseReader): ProductTag {
        return ProductTag(reader)
    }
}
