/*
 * Shows short toast notices on an activity, and skips quietly when there is none.
 */
package app.common.utils

import android.app.Activity
import android.widget.Toast

/**
 * Short notices to the user.
 */
object MessageUtils {
    @JvmStatic
    fun showMessage(activity: Activity?, message: String) {
        activity ?: return
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
