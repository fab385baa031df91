package app

import com.torlanix.data.model.appmain.ForceLogoutVersion
import com.torlanix.graphql.api.AppForcedLogoutVersionListQuery
import i.d.a.h.o
import io.reactivex.functions.Function

object ForceLogoutVersionMapper : Function<o<*>, ArrayList<ForceLogoutVersion>> {
    override fun apply(res: o<*>): ArrayList<ForceLogoutVersion> {
        (res.b as AppForcedLogoutVersionListQuery.Data?)?.welcomePage?.forcedLogoutVersionList?.versionList?.let {
            return ArrayList<ForceLogoutVersion>(it.size).apply {
                it.forEach { vl ->
                    add(ForceLogoutVersion().apply {
                        Message = vl?.message
                        Version = vl?.version
                    })
                }
            }
        }
        return ArrayList()
    }
}
