/*
 * Holds the host that setHostDependencies stores at start; it is null before that call, and a
 * later call replaces it.
 */
package app.core.base

import app.core.base.module.AppHost

/**
 * Keeps the application's AppHost (its modules and deep link handler) for the code that has no
 * reference to the application.
 */
object HostApp {
    @JvmStatic
    var host: AppHost? = null
        private set

    @JvmStatic
    fun setHostDependencies(host: AppHost) {
        this.host = host
    }
}
