/*
 * One shared instance comes from getInstance. The debug check runs on each show, so a change of
 * the flag applies to the next message.
 */
package debugtools

import android.content.Context
import android.widget.Toast
import app.config.AppConfig

/** Short notes for testers; shown only in debug mode. */
class DebugToast private constructor() {

    fun show(context: Context, message: String) {
        if (AppConfig.isDebugMode) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private val toast = DebugToast()

        @JvmStatic
        fun getInstance(): DebugToast = toast
    }
}
