/*
 * Converts a CMS blog module's attributes into one CmsBlogList holding a title, spacing, one item
 * per blog entry and the module label. Spacing is resolved first and shared with the title. Each
 * entry is copied field by field. Image details are built only for picture entries, and video
 * details come through a null-preserving helper. The private helpers handle the null checks and
 * the image URL prefixing.
 */
package com.torlanix.data.model.cms.parser

import app.cms.module.ModuleContent
import app.core.cms.data.module.attribute.blog.BlogAttributesResponse
import app.core.cms.data.module.attribute.blog.BlogItemResponse
import app.core.cms.data.module.attribute.blog.BlogVideoResponse
import app.attribute.response.ImageInfoResponse
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBlogImageInfo
import com.torlanix.data.model.cms.model.data.CmsBlogItem
import com.torlanix.data.model.cms.model.data.CmsBlogList
import com.torlanix.data.model.cms.model.data.CmsBlogVideoInfo
import com.torlanix.data.model.cms.model.data.CmsMobileImageInfo
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle

class CmsBlogAParser(
    val imageRoutePath: String?
) : ICmsDataParser<Any?, Any?, CmsBlogList> {

    override fun parse(response: ModuleContent<out Any?, out Any?>): List<CmsModuleWrapper<CmsBlogList>> {
        // Throws ClassCastException if the attribute is not a BlogAttributesResponse.
        val attributesResponse = response.attribute as BlogAttributesResponse
        // The !! reads rely on the null check in this condition. With no spacing block the default
        // CmsSpaceInfo is used, and a null spacingSetting becomes "default".
        val spaceInfo = if (attributesResponse.spaceInfo != null) {
            CmsSpaceInfo(
                spacingSetting = attributesResponse.spaceInfo!!.spacingSetting
                    ?: "default",
                backgroundColor = attributesResponse.spaceInfo!!.backgroundColor,
                paddingTop = attributesResponse.spaceInfo!!.paddingTop,
                paddingBottom = attributesResponse.spaceInfo!!.paddingBottom,
                paddingRight = attributesResponse.spaceInfo!!.paddingRight,
                paddingLeft = attributesResponse.spaceInfo!!.paddingLeft
            )
        } else {
            CmsSpaceInfo()
        }

        // With no title in the response, an empty built title is used. Otherwise the title carries
        // the same spacing as the list.
        val title = if (attributesResponse.title != null) {
            CmsTitle.Builder()
                .title(attributesResponse.title!!.text)
                .isTurnOn(attributesResponse.title!!.isTurnOn)
                .cmsSpaceInfo(spaceInfo)
                .textStyle(
                    CmsTitleTextStyle(
                        heading = attributesResponse.title!!.textStyle.heading,
                        color = attributesResponse.title!!.textStyle.color,
                        align = attributesResponse.title!!.textStyle.align
                    )
                )
                .build() ?: CmsTitle.Builder().build()
        } else {
            CmsTitle.Builder().build()
        }

        // A null items list gives an empty list, so the wrapper never holds null items. Each entry
        // maps to exactly one CmsBlogItem, in the same order.
        val items = attributesResponse.items?.toMutableList()?.map {
            // Non-picture entries, or pictures without media, get a null imageInfo.
            val imageInfo = if (isPicture(it)) {
                CmsBlogImageInfo.Builder()
                    .imageUrlMobile(getImageUrl(it, imageRoutePath))
                    .materialKey(it.media?.materialKey)
                    .mobileImageInfo(convertMobileImageInfoResponse(it.media?.mobileImageInfoResponse))
                    .build()
            } else null
            // Video info is converted whatever the mediaType is, so an entry can carry both image
            // and video info.
            CmsBlogItem.Builder()
                .articleIntro(it.articleIntro)
                .articleTitle(it.articleTitle)
                .imageInfo(imageInfo)
                .isEnableTag(it.isEnableTag)
                .itemIndex(it.itemIndex)
                .itemKey(it.itemKey)
                .linkUrl(it.linkUrl)
                .mediaType(it.mediaType)
                .tagText(it.tagText)
                .videoInfo(convertBlogVideoInfoReponse(it.videoInfoResponse))
                .isEnableArticleIntro(it.isEnableArticleIntro)
                .build()
        }.orEmpty()
        // The result is always a one-element list tagged BlogA, with the module label passed
        // through.
        return listOf(
            CmsModuleWrapper(
                CmsBlogList(
                    title,
                    spaceInfo,
                    items,
                    response.label
                ),
                CmsModuleEnum.BlogA
            )
        )
    }

    /**
     * Returns null for null input. Width is passed before height, following the CmsMobileImageInfo
     * constructor order.
     */
    private fun convertMobileImageInfoResponse(mobileImageInfoResponse: ImageInfoResponse?) =
        if (mobileImageInfoResponse != null) {
            CmsMobileImageInfo(
                mobileImageInfoResponse.width,
                mobileImageInfoResponse.height
            )
        } else null

    /**
     * A null response maps to null. Otherwise id, URL and type are copied in that order.
     */
    private fun convertBlogVideoInfoReponse(cmsBlogVideoInfoResponse: BlogVideoResponse?) =
        if (cmsBlogVideoInfoResponse != null) {
            CmsBlogVideoInfo(
                cmsBlogVideoInfoResponse.videoId,
                cmsBlogVideoInfoResponse.videoUrl,
                cmsBlogVideoInfoResponse.videoType
            )
        } else null

    /**
     * Both conditions must hold: mediaType exactly "picture", compared case-sensitively, and a
     * non-null media.
     */
    private fun isPicture(item: BlogItemResponse): Boolean {
        return item.mediaType == "picture" && item.media != null
    }

    /**
     * Returns null unless both the route path and media.imageUrl are present. For example, "img/"
     * and "p.jpg" give "img/p.jpg".
     */
    private fun getImageUrl(item: BlogItemResponse, imageRoutePath: String?): String? {
        var result: String? = null
        if (imageRoutePath != null && item.media?.imageUrl != null) {
            result = imageRoutePath + item.media?.imageUrl
        }
        return result
    }

}
