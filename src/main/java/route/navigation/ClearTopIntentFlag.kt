/*
 * Same effect as ClearTopFlag: hands FLAG_ACTIVITY_CLEAR_TOP to setFlags.
 */
package route.navigation

import android.content.Intent
import app.router.navigation.ActivityNavigator

internal val ClearTopIntentFlag: (ActivityNavigator) -> Unit = {
    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
