/*
 * Read by the login screens; in LoginComponentImpl, versionCode, loginMode and appId all return
 * the same shop id.
 */
package app.core.module.login.di

import app.core.shared.facebook.AnalyticsLogger
import app.navi.identity.GuidProvider

/**
 * The values the login screens take from the login module.
 */
interface LoginComponent {
    /** The shop id the login module was set up with. */
    val versionCode: Int

    /**
     * The app version name handed to the component when it was built.
     */
    val versionName: String

    val idManager: GuidProvider

    val facebookComponent: AnalyticsLogger

    /** The shop id, as the Facebook registration page names it. */
    val loginMode: Int

    /** The shop id, as the password page names it. */
    val appId: Int
}
