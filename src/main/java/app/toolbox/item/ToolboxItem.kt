/*
 * Toolbox entry: type, optional custom name and mobile image, pin flag, link.
 */
package app.toolbox.item

data class ToolboxItem(
    @JvmField val itemId: ToolboxItemType,
    @JvmField val customName: String?,
    val isPinned: Boolean,
    @JvmField val linkUrl: String,
    val imageUrlMobile: String?
)
