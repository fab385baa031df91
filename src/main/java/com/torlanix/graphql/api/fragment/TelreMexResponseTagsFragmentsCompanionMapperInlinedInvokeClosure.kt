/*
 * Maps a ResponseReader to the Fragments object nested in TelreMexResponse.Tags, building a new
 * one through its constructor on every call.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TelreMexResponseTagsFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TelreMexResponse.Tags.Fragments> {

    override fun map(responseReader: ResponseReader): TelreMexResponse.Tags.Fragments {
        return TelreMexResponse.Tags.Fragments(responseReader)
    }
}
