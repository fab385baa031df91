/*
 * Contract for turning one typed CMS module response into a list of wrapped display models.
 */
package com.torlanix.data.model.cms.parser

import app.cms.module.ModuleContent
import com.torlanix.data.model.cms.model.CmsModuleWrapper

interface ICmsDataParser<Attr, Data, Output> {
    fun parse(response: ModuleContent<out Attr, out Data>): List<CmsModuleWrapper<Output>>
}
