package app.main.base.util.cms

import app.cms.PageType2

/**
 * Names a CMS page type the way the CMS page query expects it.
 */
object CmsTypeMapper {
    @JvmStatic
    fun toPageTypeName(type: PageType2): String = when (type) {
        PageType2.MainPage -> "home"
        PageType2.HiddenPage -> "hidden"
        PageType2.CustomPage -> "custom"
    }
}
