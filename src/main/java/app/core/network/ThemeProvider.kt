package app.core.network

import com.torlanix.data.Builder

/**
 * The server settings of the app as built at start (Builder.build()): host names, the AES cipher,
 * the app version and the debug, logging and SSL flags, kept together for the network layer.
 */
class ThemeProvider(val settings: Builder)
