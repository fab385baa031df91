package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.RemoteConfig
import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Exposes RemoteConfig's factory through the n mapper interface without adding logic.
 */
class AndroidRemoteConfigLoginButtonVisibilityQueryRemoteConfigCompanionMapperInlinedInvokeClosure : n<RemoteConfig> {
    override fun map(responseReader: q): RemoteConfig {
        return RemoteConfig.invoke(responseReader)
    }
}
