package app.core.base.module

/**
 * The application as host of the app's modules: it gives the deep link handler.
 */
interface AppHost {
    fun getDeepLinkHandler(): DeepLinkHandler
}
