package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.Data
import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Response-level mapper; it yields the same Data as the companion mapper above.
 */
class AndroidRemoteConfigLoginButtonVisibilityQueryResponseFieldMapperInlinedInvokeClosure : n<Data> {
    override fun map(responseReader: q): Data {
        return Data.invoke(responseReader)
    }
}
