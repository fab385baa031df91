/*
 * Pairs a CMS module type and optional label with typed attribute and data payloads.
 */
package app.cms.module

import com.torlanix.data.model.cms.CmsModuleEnum

class ModuleContent<Attr, Data>(
    val moduleType: CmsModuleEnum,
    val label: String?,
    val attribute: Attr,
    val data: Data,
)
