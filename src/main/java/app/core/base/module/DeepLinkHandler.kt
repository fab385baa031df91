package app.core.base.module

/**
 * The application's handler of deep links (app.deeplink.DeepLinkRouter).
 */
interface DeepLinkHandler
