/*
 * A single shared instance that reads the app's resources from AppContextHolder on each access
 * instead of holding them.
 */
package app.main.base.provider.app

import android.content.res.Resources
import app.AppContextHolder

/** The application's resources, for code without a context of its own. */
class ApplicationProvider private constructor() {

    val appResources: Resources
        get() = AppContextHolder.getAppResources()

    companion object {
        private val provider = ApplicationProvider()

        @JvmStatic
        fun getApplicationInstance(): ApplicationProvider = provider
    }
}
