/*
 * A single shared instance, reached through get(), that passes on AppContextHolder's application
 * context.
 */
package app.data

import android.content.Context
import app.AppContextHolder

/**
 * The data layer's access to the application context.
 */
class DataModule private constructor() {
    /**
     * Read on every access, not stored.
     */
    val context: Context
        get() = AppContextHolder.appContext

    companion object {
        private val instance = DataModule()

        @JvmStatic
        fun get(): DataModule = instance
    }
}
