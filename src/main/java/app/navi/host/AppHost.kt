/*
 * Pages reach app-level services through nested interfaces: AppHost leads to LoginApplication and
 * then to LoginManager for login actions, and to MemberInfo for the class names of member zone
 * screens. Only the two top properties are nullable; once a LoginApplication exists, its
 * loginManager and that manager's loginMainClass are always non-null.
 */
package app.navi.host

import android.app.Activity

/**
 * The application as the pages see it: the member zone it shows and the login module it
 * started. NyApp is the one implementation (NaviHolder.navi, TorlaNixApp.getIApplication()).
 */
interface AppHost {

    /** The member zone page, or null when the shop has none. */
    val memberInfo: MemberInfo?

    /** The login module, or null before it is set up. */
    val loginApplication: LoginApplication?

    interface MemberInfo {
        /** Class name of the fragment that shows the member's promotions. */
        val fragmentName: String?

        /** Class names of the member zone's home, member card, cart and search screens (the bottom bar hides on them). */
        val homeActivityName: String?
        val brivaNorActivityName: String?
        val shoppingCartActivityName: String?
        val searchActivityName: String?
    }

    interface LoginApplication {
        val loginManager: LoginManager
    }

    /**
     * Only an Activity subclass fits loginMainClass, so it can always be started as a screen.
     */
    interface LoginManager {
        /** The login screen that opens when a member must log in. */
        val loginMainClass: Class<out Activity>

        /** Clears the member's login on this device. */
        fun logout()

        /** Opens the login screen over [activity]. */
        fun returnToLoginPage(activity: Activity?)
    }
}
