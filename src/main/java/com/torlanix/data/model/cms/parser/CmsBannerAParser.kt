/*
 * Maps a static banner module into a CmsBanner whose materials each carry image, link and
 * analytics data. The page type given to the constructor chooses the analytics category, and
 * imageRoutePath is put in front of each mobile image path. Spacing is built first because the
 * title embeds it. Each material is then built, and the banner is returned wrapped as BannerA with
 * the material id "Banner001".
 */
package com.torlanix.data.model.cms.parser

import com.torlanix.shop.s039996.R
import app.cms.module.ModuleContent
import app.cms.module.banner.BannerAttributesResponse
import app.cms.PageType
import app.prompt.CoroutineUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle

/**
 * cmsType picks the category string for every material; imageRoutePath is the prefix for relative
 * mobile image URLs, and when it is null no material gets an image URL.
 */
class CmsBannerAParser(
  val cmsType: PageType,
  val imageRoutePath: String?
) : ICmsDataParser<Any?, Any?, CmsBanner> {

  override fun parse(response: ModuleContent<out Any?, out Any?>): List<CmsModuleWrapper<CmsBanner>> {
    val attribute = response.attribute as BannerAttributesResponse
    val spaceInfo = attribute.spaceInfo?.let {
      CmsSpaceInfo(
        it.spacingSetting ?: "default",
        it.backgroundColor,
        it.paddingTop,
        it.paddingBottom,
        it.paddingRight,
        it.paddingLeft
      )
    } ?: CmsSpaceInfo()

    val title: CmsTitle = attribute.title?.let {
      CmsTitle.Builder()
        .title(it.text)
        .isTurnOn(it.isTurnOn)
        .textStyle(CmsTitleTextStyle(it.textStyle.heading, it.textStyle.color, it.textStyle.align))
        .cmsSpaceInfo(spaceInfo)
        .build()
    } ?: CmsTitle.Builder().build()
    // A missing staticBanner or materialList yields a banner with an empty material list rather
    // than no banner.
    val dataList = attribute.staticBanner?.materialList?.map {
      CmsBannerMaterial.Builder()
        .apply {
          // Height and width are set only when mobile image info exists; otherwise they are left
          // to the builder.
          it.mobileImageInfo?.let { mobileImageInfo ->
            imgHeight(mobileImageInfo.height)
            imgWidth(mobileImageInfo.width)
          }
        }
        .imgUrl(
          if (imageRoutePath == null || it.imageUrlMobile == null) {
            // The URL is joined with no separator, so the prefix "img/" and "a.png" give
            // "img/a.png" and the prefix must end with its own slash. If either part is null, the
            // URL is null.
            null
          } else {
            "$imageRoutePath${it.imageUrlMobile}"
          }
        )
        .naviTargetUrl(it.linkUrl)
        .itemIndex(it.itemIndex)
        .strAction(R.string.ga_action_clickhomepagebanner)
        .strLabel(R.string.ga_label_brandtour)
        .strCarousel(null)
        .strStatic(null)
        .moduleKey(response.label)
        .title(attribute.title?.text ?: "")
        .materialId("Banner001")
        .altText(it.altText)
        .apply {
          // The when covers every PageType case; adding a new page type leaves its category
          // unset.
          when (cmsType) {
            // Each branch stores a string resource id, not resolved text, as the category.
            PageType.MainPage -> strCategory(R.string.ga_data_category_favorite_homepage)
            PageType.HiddenPage -> strCategory(R.string.ga_data_category_hiddenpage)
            PageType.CustomPage -> strCategory(R.string.ga_data_category_custompage)
          }
        }
        .build()
    } ?: emptyList()

    val data = CmsBanner(title, dataList, spaceInfo)

    return CoroutineUtils.listOf(CmsModuleWrapper(data, CmsModuleEnum.BannerA))
  }
}
