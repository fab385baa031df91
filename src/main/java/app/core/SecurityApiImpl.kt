package app.core

import app.AppContextHolder

/**
 * The application's security API, made from the holder of the application's objects and
 * installed in SecurityBridge at start.
 */
class SecurityApiImpl(val holder: AppContextHolder)
