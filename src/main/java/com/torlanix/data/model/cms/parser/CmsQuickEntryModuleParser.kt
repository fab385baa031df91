/*
 * Builds a single quick entry module from the attribute block alone; the response's data payload
 * is never read, which matches its Any? type. Space info is derived first and shared by the title
 * and the module. Every missing text, flag, layout or image value becomes an empty string, false,
 * or one of the file-level defaults. Icon URLs are formed by prefixing each item's image path with
 * the route given at construction.
 */
package com.torlanix.data.model.cms.parser

import app.cms.module.ModuleContent
import app.core.cms.content.module.attribute.quickentry.QuickEntryAttribute
import app.core.extension.toSingleList
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsQuickEntryItem
import com.torlanix.data.model.cms.model.data.CmsQuickEntryModule
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle

/**
 * imageRoutePath is prepended to every item's imagePath as-is; when it is null, every icon URL
 * becomes empty.
 */
class CmsQuickEntryModuleParser(
    private val imageRoutePath: String?
) : ICmsDataParser<QuickEntryAttribute, Any?, CmsQuickEntryModule> {
    override fun parse(
        response: ModuleContent<out QuickEntryAttribute, out Any?>
    ): List<CmsModuleWrapper<CmsQuickEntryModule>> {
        val quickEntryAttribute = response.attribute

        val cmsSpaceInfo = quickEntryAttribute.space?.let {
            CmsSpaceInfo(
                it.spacingSetting ?: "default", // 當後端沒給值就用 default
                it.backgroundColor,
                it.paddingTop,
                it.paddingBottom,
                it.paddingRight,
                it.paddingLeft
            )
        } ?: CmsSpaceInfo()

        // Unlike the product B parser, the title is built whenever the attribute has one, whether
        // or not data is present.
        val cmsTitleInfo = quickEntryAttribute.title?.let {
            CmsTitle.Builder()
                .title(it.text)
                .isTurnOn(it.isTurnOn)
                .cmsSpaceInfo(cmsSpaceInfo)
                .textStyle(CmsTitleTextStyle(it.textStyle.heading, it.textStyle.color, it.textStyle.align))
                .build()
        } ?: CmsTitle.Builder()
            .build()

        val cmsQuickEntryModule = CmsQuickEntryModule(
            title = cmsTitleInfo,
            // 若 texts 為空則使用空字串作為預設值
            primaryText = quickEntryAttribute.texts?.primaryText ?: "",
            secondaryText = quickEntryAttribute.texts?.secondaryText ?: "",
            // 若 flags 為空則使用預設值 false 作為預設值
            isEnabled = quickEntryAttribute.flags?.isEnabled ?: false,
            // 若 layout 為空則使用預設值 DEFAULT_ROW、DEFAULT_COLUMN 作為預設值
            row = quickEntryAttribute.layout?.row ?: DEFAULT_ROW,
            column = quickEntryAttribute.layout?.column ?: DEFAULT_COLUMN,
            items = mutableListOf<CmsQuickEntryItem>().apply {
                // A null itemList or a null items leaves the list empty; otherwise items keep
                // their source order.
                quickEntryAttribute.itemList?.items?.forEach {
                    // Concatenation adds no separator: route "img/" and path "a.png" give
                    // "img/a.png", while route "img" gives "imga.png". If either part is null, the
                    // icon URL is "".
                    add(
                        CmsQuickEntryItem(
                            // 若 title、subtitle 為空則使用空字串作為預設值
                            title = it.title ?: "",
                            subtitle = it.subtitle ?: "",
                            // 若 url 不存在則使用空字串作為預設值
                            iconImageUrl = imageRoutePath?.let { route ->
                                it.imagePath?.let { path ->
                                    route + path
                                }
                            } ?: "",
                            // 若 width、height 為空則使用預設值 DEFAULT_IMAGE_SIZE 作為預設值
                            imageWidth = it.image?.width ?: DEFAULT_IMAGE_SIZE,
                            imageHeight = it.image?.height ?: DEFAULT_IMAGE_SIZE,
                            // 若 link 為空則使用空字串作為預設值
                            routerUrl = it.link ?: ""
                        )
                    )
                }
            },
            cmsSpaceInfo = cmsSpaceInfo
        )

        // Exactly one wrapper is produced per response, tagged QuickEntryA.
        return CmsModuleWrapper(data = cmsQuickEntryModule, moduleType = CmsModuleEnum.QuickEntryA)
            .toSingleList()
    }
}
