package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object  TelreMexResponseCompanionInvokeTelreMexClosure1x1 : Function1<ResponseReader.ListItemReader, TelreMexResponse.TelreMex> {

    override fun invoke(reader: ResponseReader.ListItemReader): TelreMexResponse.TelreMex {
        // Each list item is read as an object through TelreMexReader.
        return reader.readObject(TelreMexReader)
    }
}
