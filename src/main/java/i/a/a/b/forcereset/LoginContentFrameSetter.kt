/*
 * Function object that sets a FragmentNavigator's replacement target to the login content frame
 * view id.
 */
package i.a.a.b.forcereset

import app.main.module.login.R
import app.router.navigation.FragmentNavigator

object LoginContentFrameSetter : Function1<FragmentNavigator, Unit> {
    override fun invoke(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.replaceId = R.id.id_login_conetnt_frame
    }

}
