/*
 * Holds a single non-null Double named heightWidthRatio.
 */
package com.torlanix.data.model.cms.model.data

data class CmsProductCardEdge(
    val heightWidthRatio: Double
)
