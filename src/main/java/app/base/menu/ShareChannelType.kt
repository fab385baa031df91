package app.base.menu

/**
 * The buttons that a page's options menu offers through [ShareMenuHelper].
 */
enum class ShareChannelType {
    /** Loads the page again. */
    Reload
}
