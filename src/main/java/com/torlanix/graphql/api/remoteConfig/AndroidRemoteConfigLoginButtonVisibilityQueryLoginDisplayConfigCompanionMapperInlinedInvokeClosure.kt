/*
 * Lets Apollo map a ResponseReader to a LoginDisplayConfig through the ResponseFieldMapper
 * interface, delegating to LoginDisplayConfig.invoke.
 */
package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.LoginDisplayConfig
import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

class AndroidRemoteConfigLoginButtonVisibilityQueryLoginDisplayConfigCompanionMapperInlinedInvokeClosure : n<LoginDisplayConfig> {
    override fun map(responseReader: q): LoginDisplayConfig {
        // Holds no fields, so one instance can be reused.
        return LoginDisplayConfig.invoke(responseReader)
    }
}
