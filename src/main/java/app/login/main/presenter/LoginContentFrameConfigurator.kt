/*
 * Sets a FragmentNavigator's replacement target to the login content frame, so routed fragments
 * land inside it.
 */
package app.login.main.presenter

import com.torlanix.shop.s039996.R
import app.router.navigation.FragmentNavigator

object LoginContentFrameConfigurator : (FragmentNavigator) -> Unit {

    override fun invoke(navigator: FragmentNavigator) {
        navigator.replaceId = R.id.id_login_conetnt_frame
    }

}
