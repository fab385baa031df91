/*
 * Maps a BoardA module into a CmsIxroRix staff board wrapped as CmsModuleEnum.BoardA, but only
 * while CmsConfig's toggle is open; otherwise the module yields no wrappers at all. Spacing,
 * title, staff rows and footer text are each read from the response with default or empty-string
 * fallbacks, so staff rows and the footer hold no null text.
 */
package com.torlanix.data.model.cms.parser

import app.config.CmsConfig
import app.cms.module.ModuleContent
import app.core.cms.data.module.attribute.boarda.BoardAAttribute
import app.core.cms.data.module.attribute.boarda.StaffBoardItemResponse
import app.prompt.CoroutineUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsIxroRix
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle

class CmsBoardAParser : ICmsDataParser<Any?, List<Any?>?, CmsIxroRix> {

    override fun parse(response: ModuleContent<out Any?, out List<Any?>?>): List<CmsModuleWrapper<CmsIxroRix>> {
        // With the toggle closed the attribute and data are never cast or read, and an empty list
        // is returned.
        return if (CmsConfig.getInstance().isToggleOpen()) {
            val attribute = response.attribute as BoardAAttribute

            val moduleKey = response.label ?: ""

            val spaceInfo = attribute.spaceInfo?.let {
                CmsSpaceInfo(it.spacingSetting ?: "default", it.backgroundColor, it.paddingTop, it.paddingBottom, it.paddingRight, it.paddingLeft)
            } ?: CmsSpaceInfo()

            val title: CmsTitle = attribute.title?.let {
                val titleTextStyle = CmsTitleTextStyle(it.textStyle.heading, it.textStyle.color, it.textStyle.align)
                CmsTitle.Builder().title(it.text)
                    .isTurnOn(it.isTurnOn)
                    .cmsSpaceInfo(spaceInfo)
                    .textStyle(titleTextStyle)
                    .build()
            } ?: CmsTitle.Builder().build()

            // A null data list becomes an empty staff list below. Each element must be a
            // StaffBoardItemResponse or the cast throws. Every missing field, including a missing
            // image, maps to an empty string rather than null.
            val staffItems: List<CmsIxroRixItem>? = response.data
                ?.map {
                    it as StaffBoardItemResponse

                    CmsIxroRixItem(
                        it.name ?: "",
                        it.jobTitle ?: "",
                        it.department ?: "",
                        it.email ?: "",
                        it.description ?: "",
                        it.image?.imageUrl ?: ""
                    )
                }

            CoroutineUtils.singletonList(
                CmsModuleWrapper(
                    CmsIxroRix(title, staffItems ?: emptyList(), attribute.boardInfo?.footerText ?: "", moduleKey, spaceInfo),
                    CmsModuleEnum.BoardA
                )
            )
        } else {
            listOf()
        }
    }
}
