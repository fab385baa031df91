package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.LoginDisplayConfig
import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Wraps LoginDisplayConfig's factory as an n mapper so callers need no lambda.
 */
class AndroidRemoteConfigLoginButtonVisibilityQueryLoginDisplayConfigCompanionMapperInlinedInvokeClosure : n<LoginDisplayConfig> {
    override fun map(responseReader: q): LoginDisplayConfig {
        return LoginDisplayConfig.invoke(responseReader)
    }
}
