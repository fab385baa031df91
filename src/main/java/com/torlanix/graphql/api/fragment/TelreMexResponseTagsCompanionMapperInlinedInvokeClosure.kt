/*
 * Maps a ResponseReader to a TelreMexResponse.Tags by passing it to the constructor, giving a new
 * Tags per call.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TelreMexResponseTagsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TelreMexResponse.Tags> {

    override fun map(responseReader: ResponseReader): TelreMexResponse.Tags {
        return TelreMexResponse.Tags(responseReader)
    }
}
