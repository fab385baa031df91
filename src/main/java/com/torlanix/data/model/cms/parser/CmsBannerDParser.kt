/*
 * Builds one banner-D display model from a CMS module's attributes. The steps are: resolve
 * spacing, build a title that shares that spacing, then map each static banner material to a
 * CmsBannerMaterial. Each material gets fixed analytics action and label resources, and a category
 * chosen from the constructor's page type. Absent parts become defaults or an empty list.
 */
package com.torlanix.data.model.cms.parser

import com.torlanix.shop.s039996.R
import app.cms.PageType
import app.cms.module.ModuleContent
import app.cms.module.banner.BannerDAttributesResponse
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle

class CmsBannerDParser(
    val cmsType: PageType,
    val imageRoutePath: String?,
) : ICmsDataParser<Any?, Any?, CmsBanner> {
    override fun parse(response: ModuleContent<out Any?, out Any?>): List<CmsModuleWrapper<CmsBanner>> {
        // Throws ClassCastException unless the attribute is a BannerDAttributesResponse.
        val attributesResponse = response.attribute as BannerDAttributesResponse
        // A null spacing block yields CmsSpaceInfo(). A null spacingSetting inside a present block
        // becomes "default".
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
        // Needs spaceInfo computed first, because the title carries it. A missing title yields an
        // empty built title.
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

        // When staticBanner or its materialList is null, the result is an empty list. For example,
        // route "img/" with imageUrlMobile "d.jpg" gives "img/d.jpg", and a null on either side
        // leaves imgUrl null.
        val models = attributesResponse.staticBanner?.materialList?.map {
            CmsBannerMaterial.Builder()
                .apply {
                    // Size is copied only when mobileImageInfo exists.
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
                .materialId("Banner004")
                .altText(it.altText)
                .apply {
                    // MainPage, HiddenPage and CustomPage each choose a distinct category resource
                    // for the analytics data.
                    when (cmsType) {
                        PageType.MainPage -> strCategory(R.string.ga_data_category_favorite_homepage)
                        PageType.HiddenPage -> strCategory(R.string.ga_data_category_hiddenpage)
                        PageType.CustomPage -> strCategory(R.string.ga_data_category_custompage)
                    }
                }
                .build()
        }.orEmpty()
        // A single wrapper tagged BannerD is returned, whether or not any materials were found.
        return listOf(CmsModuleWrapper(CmsBanner(title, models, spaceInfo), CmsModuleEnum.BannerD))
    }
}
