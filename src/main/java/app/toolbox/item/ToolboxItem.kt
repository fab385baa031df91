package app.toolbox.item

/**
 * One entry of the toolbox; customName and imageUrlMobile may be absent.
 */
data class ToolboxItem(
    val id: ToolboxItemType,
    val customName: String?,
    val isPinned: Boolean,
    val linkUrl: String,
    val imageUrlMobile: String?
)
