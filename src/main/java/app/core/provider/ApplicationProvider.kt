/*
 * A single shared instance whose context is read from AppContextHolder on every access, so it
 * returns whatever context is held at that moment.
 */
package app.core.provider

import android.content.Context
import app.AppContextHolder

/**
 * Gives code without a context of its own the application context.
 */
class ApplicationProvider private constructor() {

    val providerAppContext: Context
        get() = AppContextHolder.appContext

    companion object {
        private val provider = ApplicationProvider()

        @JvmStatic
        fun getInstance(): ApplicationProvider = provider
    }
}
