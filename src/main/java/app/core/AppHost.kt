/*
 * Gives static, Java-callable access to the application kept in AppContextHolder and wraps it in
 * an AppComponent, whose two fields are casts of that application to the page host and the coupon
 * host. Login status goes through LoginManager, which asks LoginState again on every read.
 */
package app.core

import android.app.Application
import android.content.Context
import app.AppContextHolder
import app.member.account.login.LoginState
import com.torlanix.data.model.php.PhpCouponItem

/** The running application as the side menu reaches it: its context, its hosts and the member's login. */
object AppHost {

    @JvmStatic
    fun getApplication(): Application = AppContextHolder.application

    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.application.applicationContext

    /**
     * Builds a new AppComponent on each call, so its casts always reflect the application held
     * right now.
     */
    @JvmStatic
    fun getAppComponent(): AppComponent = AppComponent(AppContextHolder.application)

    @JvmStatic
    fun getInstance(): AppHost = this

    val loginManager: LoginManager = LoginManager

    /** What the application hosts: the pages' host (app.navi.host.AppHost), and the coupon host when it is one. */
    class AppComponent(application: Application) {
        val appHostValue: app.navi.host.AppHost? = application as? app.navi.host.AppHost
        /**
         * Null when the application does not implement CouponHost, because as? returns null
         * instead of throwing.
         */
        val couponHost: CouponHost? = application as? CouponHost
    }

    object LoginManager {
        val isLoggedInStatus: Boolean get() = LoginState.isLoggedIn()
    }

    /** An application that finds the coupon the side menu marks as new. */
    interface CouponHost {
        val couponDelegate: CouponListHostDelegate?
    }

    interface CouponListHostDelegate {
        fun findValidCoupon(feed: ArrayList<PhpCouponItem>): PhpCouponItem?
        fun isCouponNotSeen(coupon: PhpCouponItem): Boolean
    }
}
