/*
 * Function object that sets a FragmentNavigator's replaceId to the content frame.
 */
package app.web.bridge

import app.R
import app.router.navigation.FragmentNavigator

internal object ContentFrameConfig : (FragmentNavigator) -> Unit {
    override fun invoke(config: FragmentNavigator) {
        config.replaceId = R.id.content_frame
    }
}
