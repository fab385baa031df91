/*
 * Groups a title, a CmsIxroRixItem list, footer text, module key and space info.
 */
package com.torlanix.data.model.cms.model.data

data class CmsIxroRix(
    val title: CmsTitle,
    val ixroRixItemList: List<CmsIxroRixItem>,
    val footerText: String,
    val moduleKey: String,
    val cmsSpaceInfo: CmsSpaceInfo,
)
