/*
 * Singleton Function1 from ResponseReader to AsAndroidRemoteConfig; invoke forwards the reader to
 * AsAndroidRemoteConfig.invoke and returns whatever that builds.
 */
package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.AsAndroidRemoteConfig
import com.apollographql.apollo.api.internal.ResponseReader as q

object AndroidRemoteConfigLoginButtonVisibilityQueryRemoteConfigCompanionInvokeAsAndroidRemoteConfigClosure1x1 : Function1<q, AsAndroidRemoteConfig> {
    override fun invoke(reader: q): AsAndroidRemoteConfig {
        return AsAndroidRemoteConfig.invoke(reader)
    }
}
