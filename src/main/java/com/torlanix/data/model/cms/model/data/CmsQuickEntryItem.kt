package com.torlanix.data.model.cms.model.data

/**
 * Data-class equality covers every field, so entries with identical content compare equal.
 */
data class CmsQuickEntryItem(
    val itemKey: String,
    val title: String,
    val pictureUrl: String,
    val pictureWidth: Int,
    val pictureHeight: Int,
    val linkUrl: String
)
