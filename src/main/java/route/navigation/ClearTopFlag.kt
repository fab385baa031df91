/*
 * Navigator option that passes Intent.FLAG_ACTIVITY_CLEAR_TOP to the navigator's setFlags.
 */
package route.navigation

import android.content.Intent
import app.router.navigation.ActivityNavigator

internal val ClearTopFlag: (ActivityNavigator) -> Unit = {
    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
