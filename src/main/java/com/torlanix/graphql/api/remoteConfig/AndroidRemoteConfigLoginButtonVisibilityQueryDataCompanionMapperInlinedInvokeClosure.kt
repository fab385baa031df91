/*
 * Implements Apollo's ResponseFieldMapper for the query's Data type; map passes the reader
 * straight to Data.invoke and returns its result unchanged.
 */
package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

class AndroidRemoteConfigLoginButtonVisibilityQueryDataCompanionMapperInlinedInvokeClosure : n<Data> {
    override fun map(responseReader: q): Data {
        return Data.invoke(responseReader)
    }
}
