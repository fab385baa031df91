/*
 * Copies the forced-logout version list from a GraphQL response into ForceLogoutVersion objects.
 * It returns an empty list when any part of the path is null.
 */
package app

import com.torlanix.data.model.appmain.ForceLogoutVersion
import com.torlanix.graphql.api.AppForcedLogoutVersionListQuery
import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function

object ForceLogoutVersionMapper : Function<Response<AppForcedLogoutVersionListQuery.Data>, ArrayList<ForceLogoutVersion>> {
    override fun apply(res: Response<AppForcedLogoutVersionListQuery.Data>): ArrayList<ForceLogoutVersion> {
        res.data?.welcomePage?.forcedLogoutVersionList?.versionList?.let {
            return ArrayList<ForceLogoutVersion>(it.size).apply {
                // A null entry still adds an object with null Message and Version, keeping one
                // output per input.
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
