/*
 * CMS flags and style maps; the maps default to empty and the flags to false.
 */
package app.welcome

data class CmsState(
    val isEnabled: Boolean = false,
    val themeColorInfo: Map<*, *> = HashMap<String, Any>(),
    val globalStyleData: Map<*, *> = HashMap<String, Any>(),
    val isShowTagCategory: Boolean = false
)
