package com.torlanix.data.model.cms.model

import com.torlanix.data.model.cms.CmsModuleEnum

/**
 * Holds a CMS module's data together with its module type.
 */
class CmsModuleWrapper<T> (
    val data: T,
    val moduleType: CmsModuleEnum,
)
