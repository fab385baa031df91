package com.torlanix.data.model.cms.model.data

/**
 * One quick entry: its texts, icon (full URL, empty when none) with its size, and the link it opens.
 * Data-class equality covers every field, so entries with identical content compare equal.
 */
data class CmsQuickEntryItem(
    val title: String,
    val subtitle: String,
    val iconImageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val routerUrl: String
)
