/*
 * Pairs a non-null integer width and height.
 */
package com.torlanix.data.model.cms.model.data

data class CmsMobileImageInfo(
    val width: Int,
    val height: Int
)
