/*
 * Pairs an announcement list with a force-logout version list into one AnnouncementBundle. It is
 * written as an RxJava BiFunction, the form that RxJava's zip operators take.
 */
package app

import app.home.data.welcome.AnnouncementBundle
import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.data.model.appmain.ForceLogoutVersion
import io.reactivex.functions.BiFunction

object AnnouncementForceLogoutZipper : BiFunction<List<AnnouncementAction>, List<ForceLogoutVersion>, AnnouncementBundle> {
    override fun apply(
        announcementList: List<AnnouncementAction>,
        forceLogoutList: List<ForceLogoutVersion>
    ): AnnouncementBundle = AnnouncementBundle(announcementList, forceLogoutList)
}
