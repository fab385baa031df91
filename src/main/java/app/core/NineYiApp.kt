package app.core

/**
 * The application's shared objects (com.torlanix.TorlaNixApp) under this package's name.
 */
typealias NineYiApp = com.torlanix.TorlaNixApp
