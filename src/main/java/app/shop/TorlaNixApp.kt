package app.shop

/** The application's shared objects (resources, context) under the shop's package name. */
typealias TorlaNixApp = com.torlanix.TorlaNixApp
