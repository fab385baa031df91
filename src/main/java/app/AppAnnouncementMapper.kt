/*
 * Turns a GraphQL announcement response into AnnouncementAction objects. It returns an empty list
 * when the data, or any step on the path to the actions, is null.
 */
package app

import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.graphql.api.AppAnnouncementQuery
import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function

object AppAnnouncementMapper : Function<Response<*>, ArrayList<AnnouncementAction>> {
    override fun apply(res: Response<*>): ArrayList<AnnouncementAction> {
        (res.data as AppAnnouncementQuery.Data?)?.welcomePage?.appAnnouncementList?.actions?.let {
            return ArrayList<AnnouncementAction>(it.size).apply {
                it.forEach { action ->
                    add(AnnouncementAction().apply {
                        // A null action still adds an entry, with code 0 and null fields, so the
                        // output always has one entry per input item.
                        code = action?.code?.toInt() ?: 0
                        message = action?.message
                        announcementId = action?.announcementId
                        frequency = action?.frequency
                    })
                }
            }
        }
        return ArrayList()
    }
}
