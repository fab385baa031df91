/*
 * Adapts AsAndroidRemoteConfig.invoke to Apollo's ResponseFieldMapper interface, so the library
 * can build an AsAndroidRemoteConfig from a ResponseReader through map.
 */
package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.AsAndroidRemoteConfig
import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

class AndroidRemoteConfigLoginButtonVisibilityQueryAsAndroidRemoteConfigCompanionMapperInlinedInvokeClosure : n<AsAndroidRemoteConfig> {
    override fun map(responseReader: q): AsAndroidRemoteConfig {
        // No state is kept between calls.
        return AsAndroidRemoteConfig.invoke(responseReader)
    }
}
