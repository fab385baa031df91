/*
 * One eagerly made, shared instance with a public, writable delegate; readers see null until the
 * application sets it.
 */
package app.core.base.bridge.navigation

import app.core.navigation.NavigationDelegate

/**
 * Holds the navigation delegate that the application installs at start.
 */
class NavigationBridge private constructor() {
    var delegate: NavigationDelegate? = null

    companion object {
        private val instance = NavigationBridge()

        @JvmStatic
        fun getInstance(): NavigationBridge = instance
    }
}
