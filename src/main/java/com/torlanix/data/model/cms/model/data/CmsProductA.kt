/*
 * Groups a title, a product list, a module key and space info. It is a plain class, so equality is
 * by reference, and product is var, so the list can be replaced.
 */
package com.torlanix.data.model.cms.model.data

class CmsProductA @JvmOverloads constructor(
    val productAInfo: CmsProductAInfo? = null,
    val productCardEdge: CmsProductCardEdge? = null,
    val title: CmsTitle,
    var product: List<CmsProduct>,
    val moduleKey: String,
    val cmsSpaceInfo: CmsSpaceInfo
)
