/*
 * Value holder for one CMS promotion: name, id, image, tag and time window.
 */
package com.torlanix.data.model.cms.model.data

data class CmsPromotion(
    val name: String,
    val id: Int,
    val isPromotionEngine: Boolean,
    val imageUrl: String,
    val tag: String,
    val startTime: Long,
    val endTime: Long,
    val extraDateTimeText: String
)
