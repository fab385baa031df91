/*
 * Turns a BlogB module response into one CmsBlogB wrapper tagged CmsModuleEnum.BlogB. The
 * attribute's spacing builds a CmsSpaceInfo that both the title and the final model share. The
 * title takes its text style from the attribute. When content is missing, the detail falls back to
 * placeholder HTML built from localized strings.
 */
package com.torlanix.data.model.cms.parser

import app.ApiClientManager
import com.torlanix.shop.s039996.R
import app.cms.module.ModuleContent
import app.core.cms.data.module.attribute.blogb.BlogBAttribute
import app.prompt.CoroutineUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBlogB
import com.torlanix.data.model.cms.model.data.CmsBlogBDetail
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle

class CmsBlogBParser : ICmsDataParser<Any?, Any?, CmsBlogB> {
    override fun parse(response: ModuleContent<out Any?, out Any?>): List<CmsModuleWrapper<CmsBlogB>> {
        // The cast throws ClassCastException if the module carries any attribute other than
        // BlogBAttribute, so only BlogB content may reach this parser.
        val attribute = response.attribute as BlogBAttribute
        val spaceInfo = attribute.spaceInfo?.let {
            // A missing spacing setting becomes "custom" here, while the other parsers in this
            // package use "default".
            CmsSpaceInfo(it.spacingSetting ?: "custom", it.backgroundColor, it.paddingTop, it.paddingBottom, it.paddingRight, it.paddingLeft)
        } ?: CmsSpaceInfo()
        val title: CmsTitle = attribute.title?.let {
            val titleTextStyle = CmsTitleTextStyle(it.textStyle.heading, it.textStyle.color, it.textStyle.align)
            CmsTitle.Builder().title(it.text)
                .isTurnOn(it.isTurnOn)
                .cmsSpaceInfo(spaceInfo)
                .textStyle(titleTextStyle)
                .build()
        } ?: CmsTitle.Builder().build()

        // Placeholder markup is built from two string resources. trimMargin removes the leading
        // whitespace and pipe on each line, so the HTML keeps only the indentation written after
        // the pipe.
        val defaultString : String = """
                |<p>
                |    <strong style="font-size:18px">
                |        ${ApiClientManager.appContext.getString(R.string.cms_blogb_default_title)}
                |    </strong>
                |</p>
                |<p>
                |    <span style="font-size:14px">
                |        ${ApiClientManager.appContext.getString(R.string.cms_blogb_default_content)}
                |    </span>
                |</p>
                """.trimMargin()

        val cmsBlogBDetail: CmsBlogBDetail = attribute.detail?.let {
            // Null and empty content both use the placeholder, so an empty content field still
            // shows text. A missing link becomes an empty string.
            val blogBDetailContent: String = if (it.content.isNullOrEmpty()) {
                defaultString
            } else {
                it.content
            }

            CmsBlogBDetail(
                blogBDetailContent,
                it.link ?: ""
            )
        } ?: CmsBlogBDetail(defaultString, "")

        return CoroutineUtils.singletonList(
            CmsModuleWrapper(
                CmsBlogB(title, response.label, cmsBlogBDetail, spaceInfo),
                CmsModuleEnum.BlogB
            )
        )
    }
}
