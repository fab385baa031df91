package app.welcome

/**
 * Both maps default to empty HashMaps, so a missing style reads as empty, not null.
 */
data class CmsState(
    val state: Boolean = false,
    val themeColorInfo: Map<String, Any> = HashMap(),
    val globalStyleData: Map<String, Any> = HashMap(),
    val isShowTagCategory: Boolean = false
)
