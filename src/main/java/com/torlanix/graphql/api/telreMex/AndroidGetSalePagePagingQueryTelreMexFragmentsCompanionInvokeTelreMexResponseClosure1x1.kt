package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.fragment.TelreMexResponse

/**
 * Reads the TelreMexResponse fragment from the reader handed in; it keeps no state of its own.
 */
object AndroidGetSalePagePagingQueryTelreMexFragmentsCompanionInvokeTelreMexResponseClosure1x1 : (ResponseReader) -> TelreMexResponse {
    override fun invoke(reader: ResponseReader): TelreMexResponse = TelreMexResponse.invoke(reader)
}
