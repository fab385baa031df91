package app

import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.graphql.api.AppAnnouncementQuery
import i.d.a.h.o
import io.reactivex.functions.Function

object AppAnnouncementMapper : Function<o<*>, ArrayList<AnnouncementAction>> {
    override fun apply(res: o<*>): ArrayList<AnnouncementAction> {
        (res.b as AppAnnouncementQuery.Data?)?.welcomePage?.appAnnouncementList?.actions?.let {
            return ArrayList<AnnouncementAction>(it.size).apply {
                it.forEach { action ->
                    add(AnnouncementAction().apply {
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
