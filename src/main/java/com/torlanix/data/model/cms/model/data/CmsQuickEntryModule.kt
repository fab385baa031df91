package com.torlanix.data.model.cms.model.data

/**
 * A quick entry module as the CMS parser builds it: title, the two text colours, whether it is
 * switched on, the grid (row x column) and its entries. Spacing comes from cmsSpaceInfo.
 */
data class CmsQuickEntryModule(
    val title: CmsTitle,
    val primaryText: String,
    val secondaryText: String,
    val isEnabled: Boolean,
    val row: Int,
    val column: Int,
    val items: List<CmsQuickEntryItem>,
    val cmsSpaceInfo: CmsSpaceInfo,
    /** The card's colour; the quick entry attributes carry none, so the card stays white. */
    val backgroundColor: String = ""
)
