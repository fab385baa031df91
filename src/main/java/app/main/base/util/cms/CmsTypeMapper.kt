/*
 * Turns a PageType into its lowercase query name. The when must cover every PageType, so a new
 * type does not compile until it is mapped.
 */
package app.main.base.util.cms

import app.cms.PageType

/**
 * Names a CMS page type the way the CMS page query expects it.
 */
object CmsTypeMapper {
    @JvmStatic
    fun toPageTypeName(type: PageType): String = when (type) {
        PageType.MainPage -> "home"
        PageType.HiddenPage -> "hidden"
        PageType.CustomPage -> "custom"
    }
}
