/*
 * Spacing for one CMS module: a setting type, a background colour and four optional paddings;
 * built without arguments, it is the default type on white with every padding null.
 */
package com.torlanix.data.model.cms.model.data

data class CmsSpaceInfo(
    val spacingSetting: String = SPACE_SETTING_TYPE_DEFAULT,
    val backgroundColor: String = "#FFFFFF",
    val paddingTop: Int? = null,
    val paddingBottom: Int? = null,
    val paddingRight: Int? = null,
    val paddingLeft: Int? = null,
) {
    companion object {
        const val SPACE_SETTING_TYPE_DEFAULT = "default"
        const val SPACE_SETTING_TYPE_CUSTOM = "custom"

        const val DEFAULT_TITLE_TOP_PADDING_DP = 20.0f
        const val DEFAULT_VERTICAL_PADDING_DP = 5.0f
        const val DEFAULT_HORIZONTAL_PADDING_DP = 10.0f
    }
}
