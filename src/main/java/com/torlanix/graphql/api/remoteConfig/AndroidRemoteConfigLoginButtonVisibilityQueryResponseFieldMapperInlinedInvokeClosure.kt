/*
 * ResponseFieldMapper for the query's Data; map hands the ResponseReader to Data.invoke and
 * returns its result, adding no logic of its own.
 */
package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

class AndroidRemoteConfigLoginButtonVisibilityQueryResponseFieldMapperInlinedInvokeClosure : n<Data> {
    override fun map(responseReader: q): Data {
        return Data.invoke(responseReader)
    }
}
