/*
 * Declares the calls a login view forwards to its presenter: lifecycle steps, shop-account and
 * third-party login, cancelling, and retrying.
 */
package app.login.main.presenter

import app.shop.common.config.account.FacebookLoginInfo

interface LoginPresenter {
    fun onStart()

    fun onCancel()

    fun onLoad()

    fun loginWithShopAccount(shopAccountInfo: FacebookLoginInfo)

    fun onThirdPartyLogin(
        loginType: String,
        facebookLoginInfo: FacebookLoginInfo,
    )

    fun onRetry()

    fun onResume()
}
