package app.login.main.presenter

import app.login.ui.ViewIdRes
import app.router.navigation.FragmentNavigator

object LoginContentFrameConfigurator : (FragmentNavigator) -> Unit {

    override fun invoke(navigator: FragmentNavigator) {
        // Makes fragment navigation replace the content of the login content frame.
        navigator.replaceId = ViewIdRes.id_login_conetnt_frame
    }

}
