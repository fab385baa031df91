package app.common.base.menu

/**
 * How a page offers sharing in its menu.
 */
enum class ShareChannelType {
    /** The system share sheet. */
    Share
}
