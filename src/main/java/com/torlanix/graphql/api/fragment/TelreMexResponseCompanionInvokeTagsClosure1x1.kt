/*
 * Wraps the TelreMexResponse.Tags constructor as a function that builds a new Tags from each given
 * reader.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object  TelreMexResponseCompanionInvokeTagsClosure1x1 : Function1<ResponseReader, TelreMexResponse.Tags> {

    override fun invoke(reader: ResponseReader): TelreMexResponse.Tags {
        return TelreMexResponse.Tags(reader)
    }
}
