package com.torlanix.data.model.cms.model.data

/**
 * Spacing comes from cmsSpaceInfo, whose backgroundColor is separate from this module's own.
 */
data class CmsQuickEntryModule(
    val title: CmsTitle,
    val backgroundColor: String,
    val textColor: String,
    val isShowItemTitle: Boolean,
    val row: Int,
    val column: Int,
    val quickEntryItems: List<CmsQuickEntryItem>,
    val cmsSpaceInfo: CmsSpaceInfo
)
