/*
 * Holds optional heading, color and align text settings, each defaulting to null.
 */
package com.torlanix.data.model.cms.model.data

data class CmsTitleTextStyle(
    val heading: String? = null,
    val color: String? = null,
    val align: String? = null,
)
