/*
 * Holds one blog module: a title, a nullable module key, a detail and space info.
 */
package com.torlanix.data.model.cms.model.data

data class CmsBlogB(
    val cmsTitle: CmsTitle,
    val moduleKey: String?,

    val detail: CmsBlogBDetail,
    val cmsSpaceInfo: CmsSpaceInfo,
)
