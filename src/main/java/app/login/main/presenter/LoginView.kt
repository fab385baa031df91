/*
 * Defines what the login presenter can ask the screen to do. It can show or hide progress, the
 * banner, dialogs and login buttons, record analytics events, and open the password, verify-code,
 * phone-verify, Facebook-register or third-party web screens. The presenter drives every step
 * through these calls, and the implementation decides how each appears and which route is used.
 */
package app.login.main.presenter

import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import app.login.checksum.LoginPage.VerifyType

interface LoginView {
    fun showBanner(layout: LayoutTemplateData)

    fun showProgress()

    fun hideProgress()

    fun setHintVisible(showHint: Boolean)

    fun showErrorDialog(message: String)

    fun showMessageDialog(message: String)

    fun showDialogWithLink(
        message: String,
        url: String?,
    )

    fun showThirdPartyLogin(authInfoRoot: ThirdPartyAuthInfoRoot)

    fun showRetryDialog(message: String)

    fun setFacebookLoginVisible(visible: Boolean)

    fun trackShopAccountFinish()

    fun trackPhoneLoginStart()

    fun resetTracking()

    fun navigateToPasswordLogin(
        countryCode: String,
        countryProfileId: Int,
        phoneNumber: String,
    )

    /**
     * Carries every value the code-verification screen needs, including the third-party login
     * token and whether the flow began from shop-account login.
     */
    fun navigateToVerifyCode(
        countryCode: String,
        countryProfileId: Int,
        phoneNumber: String,
        verifyType: VerifyType,
        hasAccount: Boolean,
        hasFbAccount: Boolean,
        thirdPartyLoginToken: String,
        isFromShopLogin: Boolean,
    )

    fun navigateToPhoneVerify(token: String)

    fun navigateToFbRegister(verifyType: VerifyType)

    fun navigateToThirdPartyWebPage(url: String)
}
