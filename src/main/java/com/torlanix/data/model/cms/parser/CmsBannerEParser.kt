/*
 * Maps a CMS module's banner-E attributes to one display model with a title, spacing and a list of
 * banner materials. Spacing is derived first and handed to the title builder. Each static material
 * then becomes a CmsBannerMaterial with a prefixed image URL, its link and index, and analytics
 * resources. The category resource follows the page type passed in.
 */
package com.torlanix.data.model.cms.parser

import com.torlanix.shop.s039996.R
import app.cms.PageType
import app.cms.module.ModuleContent
import app.cms.module.banner.BannerEAttributesResponse
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle

class CmsBannerEParser(
    val cmsType: PageType,
    val imageRoutePath: String?,
) : ICmsDataParser<Any?, Any?, CmsBanner> {
    override fun parse(response: ModuleContent<out Any?, out Any?>): List<CmsModuleWrapper<CmsBanner>> {
        // Any attribute type other than BannerEAttributesResponse makes this cast throw
        // ClassCastException.
        val attributesResponse = response.attribute as BannerEAttributesResponse
        // Defaults to CmsSpaceInfo() when absent. A present block without spacingSetting is given
        // "default".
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
        // Falls back to an empty built title when the response has none. Otherwise the title uses
        // the spacing resolved above.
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

        // A null list gives no materials. imgUrl is route path plus imageUrlMobile, so "img/" and
        // "e.jpg" give "img/e.jpg". It stays null when either part is null.
        val models = attributesResponse.staticBanner?.materialList?.map {
            CmsBannerMaterial.Builder()
                .apply {
                    // Image dimensions are applied only if mobileImageInfo is non-null.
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
                .materialId("Banner005")
                .altText(it.altText)
                .apply {
                    // The category string resource differs for MainPage, HiddenPage and
                    // CustomPage.
                    when (cmsType) {
                        PageType.MainPage -> strCategory(R.string.ga_data_category_favorite_homepage)
                        PageType.HiddenPage -> strCategory(R.string.ga_data_category_hiddenpage)
                        PageType.CustomPage -> strCategory(R.string.ga_data_category_custompage)
                    }
                }
                .build()
        }.orEmpty()
        // The result is always exactly one wrapper, tagged BannerE.
        return listOf(CmsModuleWrapper(CmsBanner(title, models, spaceInfo), CmsModuleEnum.BannerE))
    }
}
