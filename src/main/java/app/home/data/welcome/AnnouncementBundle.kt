package app.home.data.welcome

import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.data.model.appmain.ForceLogoutVersion

/**
 * The announcements and forced-logout versions fetched together when the main screen starts.
 */
data class AnnouncementBundle(
    @JvmField val announcements: List<AnnouncementAction>,
    @JvmField val forceLogoutVersions: List<ForceLogoutVersion>,
)
