/*
 * Sets a FragmentNavigator to pop the stack and replace into the login content frame, unlike
 * SetLoginContentFrame, which sets only the target.
 */
package app.login.listeners

import com.torlanix.shop.s039996.R
import app.router.navigation.FragmentNavigator

internal object ReplaceWithLoginContentFrame : (FragmentNavigator) -> Unit {
  override fun invoke(navigator: FragmentNavigator) {
    navigator.transitionType = FragmentNavigator.FragmentTransition.PopStackAndReplace
    navigator.replaceId = R.id.id_login_conetnt_frame
  }
}
