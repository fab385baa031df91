package app.login.listeners

import app.login.ui.ViewIdRes
import app.router.navigation.FragmentNavigator

internal object ReplaceWithLoginContentFrame : (FragmentNavigator) -> Unit {
  override fun invoke(navigator: FragmentNavigator) {
    // Pops the back stack before replacing, so earlier login screens are dropped.
    navigator.transitionType = FragmentNavigator.FragmentTransition.PopStackAndReplace
    navigator.replaceId = ViewIdRes.id_login_conetnt_frame
  }
}
