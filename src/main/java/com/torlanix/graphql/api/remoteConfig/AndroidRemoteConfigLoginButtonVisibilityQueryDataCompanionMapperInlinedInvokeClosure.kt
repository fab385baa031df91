package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.Data
import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Mapper for the top-level Data; construction stays inside Data's own factory.
 */
class AndroidRemoteConfigLoginButtonVisibilityQueryDataCompanionMapperInlinedInvokeClosure : n<Data> {
    override fun map(responseReader: q): Data {
        return Data.invoke(responseReader)
    }
}
