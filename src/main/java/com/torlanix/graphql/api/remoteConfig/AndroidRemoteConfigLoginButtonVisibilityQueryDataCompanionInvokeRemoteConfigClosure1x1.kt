/*
 * Singleton Function1 that turns a ResponseReader into a RemoteConfig by delegating to
 * RemoteConfig.invoke, for callers that take a plain Kotlin function.
 */
package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.RemoteConfig
import com.apollographql.apollo.api.internal.ResponseReader as q

object AndroidRemoteConfigLoginButtonVisibilityQueryDataCompanionInvokeRemoteConfigClosure1x1 : Function1<q, RemoteConfig> {
    override fun invoke(reader: q): RemoteConfig {
        return RemoteConfig.invoke(reader)
    }
}
