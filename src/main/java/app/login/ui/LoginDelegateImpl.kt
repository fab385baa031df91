/*
 * Implements the app's LoginDelegate over shared preferences, a cookie store and global app state.
 * Getters read login identifiers and flags from LoginPrefs, with fallbacks when keys are missing.
 * clearLoginData is the logout path. It wipes member profile keys, card and member ids,
 * favourites, auth cookies, the promo code, member-zone settings, the phone and the country code.
 * It then logs out of the Facebook SDK and posts a badge event last. openOfficialPage sends the
 * login main route with an official-page redirect through one of two routes, chosen by
 * ErrorReporter.isEnabled.
 */
package app.login.ui

import android.content.Context
import android.webkit.CookieManager
import app.AppContextHolder
import app.MemberPrefs
import app.api.AppConfigFlags
import app.core.base.contract.login.LoginDelegate
import app.badge.BrivaNorBadge
import app.util.datetime.DateFormatUtils
import app.config.AppConfig
import app.tools.ErrorReporter
import app.core.base.analytics.AnalyticsLogger
import app.login.manager.LoginFlowManager
import app.login.ui.prefs.LoginPrefs
import app.member.sync.MemberHelper
import app.brivanor.viewmodel.BrivaNorSettings
import app.preferences.TorlaNixCookieStore
import app.preferences.PromoCodePrefs
import app.router.NyRouter
import app.router.RoutingIds
import app.coupon.nav.args.AppRoutes
import app.coupon.nav.args.MainActivityRouteBuilder
import app.util.FavoriteStore
import app.util.ShoppingCartCounter
import com.facebook.login.LoginManager
import com.torlanix.event.SideBarBrivaNorBadgeEvent
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.nineyirouter.RouteMeta
import de.greenrobot.event.EventBus
import java.io.File

/**
 * 處理登入事務的小幫手
 */
class LoginDelegateImpl(
    val context: Context,
    val fbComponent: AnalyticsLogger
) : LoginDelegate {

    /**
     * Built once from the constructor context; hasCookie and clearLoginData both use this same
     * instance.
     */
    val cookieStore: TorlaNixCookieStore = TorlaNixCookieStore.from(context)

    /**
     * A MemberHelper whose prefs hold the com.login.member.* profile keys that clearLoginData
     * removes.
     */
    val sharedPrefs: MemberHelper = MemberHelper(context)

    val loginPrefs: LoginPrefs = LoginPrefs(context)

    /**
     * Falls back to "886" both when the key is absent and when getString yields null, so callers
     * never get null.
     */
    override fun getCountryCode(): String {
        return loginPrefs.prefs.getString("com.torlanix.country.code", "886") ?: "886"
    }

    /**
     * True whenever the store returns any non-null value; the value itself is not checked.
     */
    override fun hasCookie(): Boolean {
        return cookieStore.get() != null
    }

    override fun getCellPhone(): String {
        return loginPrefs.prefs.getString("torlaNixCellPhone", "") ?: ""
    }

    override fun isLoginSaved(): Boolean {
        return loginPrefs.isLoginSaved()
    }

    override fun clearLoginData() {
        // Clear login prefs
        val editor = sharedPrefs.prefs.edit()
        // All nine profile removals share one editor and are written asynchronously by the single
        // apply below.
        editor.remove("com.login.member.typedef")
        editor.remove("com.login.member.fullname")
        editor.remove("com.login.member.gender")
        editor.remove("com.login.member.barcode")
        editor.remove("com.login.member.barcodetype")
        editor.remove("com.login.member.first.name")
        editor.remove("com.login.member.last.name")
        editor.remove("com.login.member.email")
        editor.remove("com.login.member.birthday")
        editor.apply()
        val memberPrefs = MemberPrefs()
        // MemberPrefs may start with null prefs. initPrefs must fill them before the !!
        // dereference, or the removal throws NullPointerException.
        if (memberPrefs.prefs == null) {
            memberPrefs.initPrefs()
        }
        memberPrefs.prefs!!.edit().remove("com.login.member.member.cardid").apply()
        // The null check is repeated before the second !! so this removal keeps the same
        // precondition.
        if (memberPrefs.prefs == null) {
            memberPrefs.initPrefs()
        }
        memberPrefs.prefs!!.edit().remove("com.login.member.member.id").apply()

        // Reset config.loggedIn
        AppConfig.loggedIn = false

        // Reset outer login id
        AppConfig.instance.setOuterMemberCode("")

        // Reset cart
        ShoppingCartCounter.shoppingCartCount.postValue(0)

        // Clear favorite data
        val favoriteStore = FavoriteStore(AppContextHolder.appContext)
        // Clears the persisted favourites first, then calls reset on the store object.
        favoriteStore.prefs.edit().clear().apply()
        favoriteStore.reset()

        // Clear Cookie
        cookieStore.prefs.edit().remove("com.torlanix.cookie.auth").commit()
        // AUTH is overwritten with an empty value and the expires string from DateFormatUtils.
        // This is done once for the web checkout domain and once for the web domain.
        CookieManager.getInstance().setCookie(
            AppConfigFlags.getWebCheckoutDomain(),
            "AUTH" + "=; expires=" + DateFormatUtils.expiredDateString()
        )
        CookieManager.getInstance().setCookie(
            AppConfigFlags.getWebDomain(),
            "AUTH" + "=; expires=" + DateFormatUtils.expiredDateString()
        )
        // 清空推廣碼
        PromoCodePrefs(context).clearPromoCode()

        // 重置 member zone 的設定
        BrivaNorSettings.isSettingLoaded = false
        // Together with isSettingLoaded above, these flags and the cached registrationSetting
        // return to their not-loaded state.
        BrivaNorSettings.isSettingUpdated = false
        BrivaNorSettings.registrationSetting = null

        // 清空手機與國碼
        loginPrefs.prefs.edit().remove("torlaNixCellPhone").commit()
        // Phone and country code are removed with commit, so both are written synchronously before
        // the logout steps below.
        loginPrefs.prefs.edit().remove("com.torlanix.country.code").commit()

        // 重設登入方式並登出 FB
        LoginFlowManager.getInstance().let { flowManager ->
            flowManager.locationActionListener?.onLocationStop()
        }
        // Just before this, the flow manager's location listener, if any, receives onLocationStop;
        // with LoginTypeAdapter registered, that sets the login type to None. This call then logs
        // out of the Facebook SDK.
        LoginManager.getInstance().logOut()

        // 清空會員專區資料與會員卡圖
        AppContextHolder.appContext.getSharedPreferences(
            "com.torlanix.brivanor.v2.memberzonedatasaver.memberzonedata",
            Context.MODE_PRIVATE
        ).edit().clear().apply()

        // getDir creates imageDir if it is missing. delete returns false when membercard.png does
        // not exist, and that result is ignored.
        val dir = AppContextHolder.appContext.getDir("imageDir", Context.MODE_PRIVATE)
        File(dir, "membercard.png").delete()

        // 更新側欄會員專區徽章
        AppContextHolder.instance.brivaNorBadgeState = BrivaNorBadge.create(AppContextHolder.badgeConfig)

        // Posted only after brivaNorBadgeState is rebuilt from badgeConfig, so subscribers read
        // the new state.
        EventBus.getDefault().post(SideBarBrivaNorBadgeEvent())
    }

    override fun openOfficialPage(context: Context) {
        // Both branches build the same redirect; for example, version code 57 gives
        // "/v2/official/57". ErrorReporter.isEnabled only decides which route dispatches it.
        when {
            ErrorReporter.isEnabled() -> {
                val meta: RouteMeta = AppRoutes.routeLoginMain(
                    redirectUrl = "/v2/official/" + AppConfig.instance.getVersionCode()
                )
                // IntentFlagsRouteConfigurator registers ClearTaskIntentConfigurator through
                // setErrorListener, and that configurator sets NEW_TASK and CLEAR_TASK on the
                // navigator.
                meta.configure(IntentFlagsRouteConfigurator)
                meta.dispatch(context, null)
            }

            else -> {
                val meta: RouteMeta = AppRoutes.routeLoginMain(
                    redirectUrl = "/v2/official/" + AppConfig.instance.getVersionCode()
                )
                // The main activity route is looked up by id, configured with a
                // MainActivityRouteBuilder wrapping the login meta, then dispatched.
                NyRouter.lookup.findStringRoute(
                    RoutingIds.routingMainActivity
                ).apply {
                    configure(MainActivityRouteBuilder(meta))
                    dispatch(context, null)
                }
            }
        }
    }

    override fun isLoginReady(): Boolean {
        return loginPrefs.isLoginReady()
    }

    override fun postLoggedInEvent() {
        // The event is the plain String "onUserLoggedIn", so only EventBus subscribers taking a
        // String receive it.
        EventBus.getDefault().post("onUserLoggedIn")
    }

    override fun getLoginActivityClass(): Class<*>? {
        return LoginMainActivity::class.java
    }

    /**
     * Stores getAppVersion, not getVersionCode, written synchronously with commit;
     * getLastLoginVersion reads it back.
     */
    override fun saveLastLoginVersion() {
        // Stores the app version as the last login version.
        loginPrefs.prefs.edit()
            .putString("com.torlanix.module.login.last.login.version", AppConfig.instance.getAppVersion())
            .commit()
    }

    override fun getLastLoginVersion(): String {
        return try {
            // Every "v" is stripped, so "v3.2.1" reads as "3.2.1". A missing key gives "0", and
            // any exception while reading, such as a non-string stored value, also gives "0".
            loginPrefs.prefs.getString("com.torlanix.module.login.last.login.version", "0")?.replace("v", "") ?: "0"
        } catch (e: Exception) {
            "0"
        }
    }

    override fun isRememberMe(): Boolean {
        return loginPrefs.isRememberMe()
    }
}
