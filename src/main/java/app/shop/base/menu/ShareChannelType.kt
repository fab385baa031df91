package app.shop.base.menu

/**
 * How a page offers sharing in its menu.
 */
enum class ShareChannelType {
    /** The system share sheet, opened through the share action view. */
    Share
}
