package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TelreMexResponseTelreMexFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TelreMexResponse.TelreMex.Fragments> {

    /**
     * Reads the fragment part of a TelreMex item, which is a separate object from the item's
     * own fields.
     */
    override fun map(responseReader: ResponseReader): TelreMexResponse.TelreMex.Fragments {
        return TelreMexResponse.TelreMex.Fragments(responseReader)
    }
}
