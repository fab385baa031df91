/*
 * Groups a title, module key, detail and space info for one module.
 */
package com.torlanix.data.model.cms.model.data

data class CmsActivityA(
    val title: CmsTitle,
    val moduleKey: String,
    val detail: CmsActivityADetail,
    val cmsSpaceInfo: CmsSpaceInfo,
)
