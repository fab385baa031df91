/*
 * Sets only the login content frame as the replace target and leaves the navigator's transition
 * type unchanged.
 */
package app.login.listeners

import com.torlanix.shop.s039996.R
import app.router.navigation.FragmentNavigator

internal object SetLoginContentFrame : (FragmentNavigator) -> Unit {
  override fun invoke(navigator: FragmentNavigator) {
    navigator.replaceId = R.id.id_login_conetnt_frame
  }
}
