/*
 * Optional start and end times plus text and background colors, all defaulting to null.
 */
package com.torlanix.data.model.cms.model.data

data class CmsActivityADetail(
    val startTime: Long? = null,
    val endTime: Long? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
)
