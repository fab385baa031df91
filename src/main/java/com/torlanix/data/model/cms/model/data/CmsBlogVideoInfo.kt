/*
 * Holds a video URL, type and id; all default to null, so CmsBlogVideoInfo() is valid.
 */
package com.torlanix.data.model.cms.model.data

data class CmsBlogVideoInfo(
    val videoUrl: String? = null,
    val videoType: String? = null,
    val videoId: String? = null
)
