/*
 * The companion instance is a public, settable slot that stays null until start code fills it.
 */
package app.core.base.global

import android.app.Application

/**
 * The application, for code that runs before any activity exists.
 */
class GlobalContext(val application: Application) {
    companion object {
        @JvmStatic
        var instance: GlobalContext? = null
    }
}
