/*
 * Turns one CMS module's attributes into a single banner-C display model that holds a title, a
 * spacing block and one material per static banner entry. Spacing is resolved first because the
 * title reuses it. Each material gets analytics string resources, and its category depends on the
 * page type given at construction. A missing spacing block, title or material list falls back to a
 * default or an empty list, not null.
 */
package com.torlanix.data.model.cms.parser

import com.torlanix.shop.s039996.R
import app.cms.PageType
import app.cms.module.ModuleContent
import app.cms.module.banner.BannerCAttributesResponse
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle

class CmsBannerCParser(
    val cmsType: PageType,
    val imageRoutePath: String?,
) : ICmsDataParser<Any?, Any?, CmsBanner> {
    override fun parse(response: ModuleContent<out Any?, out Any?>): List<CmsModuleWrapper<CmsBanner>> {
        // The unchecked cast throws ClassCastException when the attribute has any other type, so
        // only banner-C modules may reach this parser.
        val attributesResponse = response.attribute as BannerCAttributesResponse
        // With no spacing block the default CmsSpaceInfo is used. A block with no spacingSetting
        // gets "default", and its colour and paddings pass through unchanged.
        val spaceInfo = attributesResponse.spaceInfo?.let {
            CmsSpaceInfo(
                spacingSetting = it.spacingSetting ?: "default",
                backgroundColor = it.backgroundColor,
                paddingTop = it.paddingTop,
                paddingBottom = it.paddingBottom,
                paddingRight = it.paddingRight,
                paddingLeft = it.paddingLeft,
            )
        } ?: CmsSpaceInfo()
        // With no title in the response, an empty builder result stands in. Otherwise the title
        // shares the banner's spacing.
        val title = attributesResponse.title?.let {
            CmsTitle.Builder()
                .title(it.text)
                .isTurnOn(it.isTurnOn)
                .textStyle(
                    CmsTitleTextStyle(
                        heading = it.textStyle.heading,
                        color = it.textStyle.color,
                        align = it.textStyle.align,
                    ),
                )
                .cmsSpaceInfo(spaceInfo)
                .build() ?: CmsTitle.Builder().build()
        } ?: CmsTitle.Builder().build()

        // An absent material list gives an empty list. The image URL is the route path joined
        // directly to imageUrlMobile, so "img/" and "b.jpg" give "img/b.jpg". If either part is
        // null, the URL is null.
        val models = attributesResponse.staticBanner?.materialList?.map {
            CmsBannerMaterial.Builder()
                .apply {
                    // Height and width are set only when mobile image info is present.
                    it.mobileImageInfo?.let { imageInfo ->
                        imgHeight(imageInfo.height)
                        imgWidth(imageInfo.width)
                    }
                }
                .imgUrl(if (imageRoutePath != null && it.imageUrlMobile != null) "$imageRoutePath${it.imageUrlMobile}" else null)
                .naviTargetUrl(it.linkUrl)
                .itemIndex(it.itemIndex)
                .strAction(R.string.ga_action_clickhomepagebanner)
                .strLabel(R.string.ga_label_brandtour)
                .strCarousel(null)
                .strStatic(null)
                .moduleKey(response.label)
                .title(attributesResponse.title?.text ?: "")
                .materialId("Banner003")
                .altText(it.altText)
                .apply {
                    // Each of the three page types picks its own category string resource.
                    when (cmsType) {
                        PageType.MainPage -> strCategory(R.string.ga_data_category_favorite_homepage)
                        PageType.HiddenPage -> strCategory(R.string.ga_data_category_hiddenpage)
                        PageType.CustomPage -> strCategory(R.string.ga_data_category_custompage)
                    }
                }
                .build()
        }.orEmpty()
        // The result is always a one-element list tagged BannerC, even when there are no
        // materials.
        return listOf(CmsModuleWrapper(CmsBanner(title, models, spaceInfo), CmsModuleEnum.BannerC))
    }
}
