/*
 * Accepts only an API3261 response whose data marks a third-party auth member. It stores the auth
 * URL as the presenter's lastAccount and shows the third-party login. Any other response is
 * ignored.
 */
package app.login.main.presenter

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot

class ThirdPartyAuthInfoHandler(
    private val presenter: LoginMainPresenter,
) : (ThirdPartyAuthInfoRoot) -> Unit {

    override fun invoke(root: ThirdPartyAuthInfoRoot) {
        if (root.returnCode == "API3261" && root.data != null &&
            root.data!!.isThirdPartyAuthＭember
        ) {
            presenter.lastAccount = root.data!!.thirdPartyAuthUrl
            presenter.view.showThirdPartyLogin(root)
        }
    }
}
