package app.login.listeners

import app.login.ui.ViewIdRes
import app.router.navigation.FragmentNavigator

internal object SetLoginContentFrame : (FragmentNavigator) -> Unit {
  override fun invoke(navigator: FragmentNavigator) {
    // Points the navigator at the login content frame; the transition type is left unchanged.
    navigator.replaceId = ViewIdRes.id_login_conetnt_frame
  }
}
