/*
 * Points a fragment navigator's replaceId at the login content frame view id.
 */
package app.login.ui

import app.router.navigation.FragmentNavigator

/**
 * 設定載入內容的地方
 */
object ContentFrameConfigurator : (FragmentNavigator) -> Unit {
    override fun invoke(navigator: FragmentNavigator) {
        navigator.replaceId = R.id.id_login_conetnt_frame
    }
}
