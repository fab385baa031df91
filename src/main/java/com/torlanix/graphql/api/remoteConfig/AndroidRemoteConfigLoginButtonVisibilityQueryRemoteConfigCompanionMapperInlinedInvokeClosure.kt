/*
 * ResponseFieldMapper for RemoteConfig: Apollo calls map with a ResponseReader, and the mapper
 * hands it to RemoteConfig.invoke, returning the built value unchanged.
 */
package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.RemoteConfig
import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

class AndroidRemoteConfigLoginButtonVisibilityQueryRemoteConfigCompanionMapperInlinedInvokeClosure : n<RemoteConfig> {
    override fun map(responseReader: q): RemoteConfig {
        return RemoteConfig.invoke(responseReader)
    }
}
