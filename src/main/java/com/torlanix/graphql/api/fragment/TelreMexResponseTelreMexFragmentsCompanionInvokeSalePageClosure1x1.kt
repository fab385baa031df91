/*
 * Wraps the SalePage constructor as a function that builds a new SalePage from each reader.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object  TelreMexResponseTelreMexFragmentsCompanionInvokeSalePageClosure1x1 : Function1<ResponseReader, SalePage> {

    override fun invoke(reader: ResponseReader): SalePage {
        return SalePage(reader)
    }
}
