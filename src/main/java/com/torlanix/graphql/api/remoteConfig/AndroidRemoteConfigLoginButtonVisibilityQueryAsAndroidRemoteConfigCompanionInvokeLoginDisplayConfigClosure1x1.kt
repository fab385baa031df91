/*
 * Wraps LoginDisplayConfig.invoke as a singleton Kotlin function object, so a ResponseReader can
 * be turned into a LoginDisplayConfig wherever a Function1 is expected.
 */
package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.LoginDisplayConfig
import com.apollographql.apollo.api.internal.ResponseReader as q

object AndroidRemoteConfigLoginButtonVisibilityQueryAsAndroidRemoteConfigCompanionInvokeLoginDisplayConfigClosure1x1 : Function1<q, LoginDisplayConfig> {
    override fun invoke(reader: q): LoginDisplayConfig {
        return LoginDisplayConfig.invoke(reader)
    }
}
