/*
 * One eagerly made, shared instance; securityApi is publicly writable, so readers get null until
 * start code installs an API.
 */
package app.core.base.bridge.security

import app.core.SecurityApiImpl

/**
 * Holds the security API that the application installs at start, before the API clients are
 * built.
 */
class SecurityBridge private constructor() {
    var securityApi: SecurityApiImpl? = null

    companion object {
        private val instance = SecurityBridge()

        @JvmStatic
        fun getInstance(): SecurityBridge = instance
    }
}
