/*
 * Builds the CmsHeaderA carousel from the attribute's unlimited-height carousel materials, one
 * CmsBannerMaterial per material, each tagged with fixed analytics string resources. Each image
 * URL is formed by prefixing the material's mobile image path with the route path passed to the
 * constructor. When no material list is present, two placeholder banners with a 100 by 57 size and
 * no image stand in, so the carousel still has items.
 */
package com.torlanix.data.model.cms.parser

import com.torlanix.shop.s039996.R
import app.cms.module.ModuleContent
import app.cms.module.banner.MaterialListResponse
import app.carousel.response.HeaderAttributesResponse
import app.prompt.CoroutineUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.data.model.cms.model.data.CmsHeaderA

class CmsHeaderAParser(val imageRoutePath: String?) : ICmsDataParser<Any?, Any?, CmsHeaderA> {

    private fun getImageUrl(it: MaterialListResponse, imageRoutePath: String?): String? {
        // If either part is missing the result is null rather than a partial URL. Otherwise the
        // two are joined with no separator added, so route "img/" and path "a.jpg" give
        // "img/a.jpg".
        return if (imageRoutePath == null || it.imageUrlMobile == null) {
            null
        } else {
            StringBuilder(imageRoutePath).append(it.imageUrlMobile).toString()
        }
    }

    override fun parse(response: ModuleContent<out Any?, out Any?>): List<CmsModuleWrapper<CmsHeaderA>> {
        val attribute: HeaderAttributesResponse = response.attribute as HeaderAttributesResponse
        val carouselList = attribute.unlimitedHeightCarouselItems?.materialList?.map {
            CmsBannerMaterial.Builder().apply {
                // Width and height are set only when mobile image info exists; otherwise they are
                // left unset on the builder.
                it.mobileImageInfo?.let { mobileImageInfoResponse ->
                    imgHeight((mobileImageInfoResponse.height))
                    imgWidth((mobileImageInfoResponse.width))
                }

                imgUrl(getImageUrl(it, imageRoutePath))
                naviTargetUrl(it.linkUrl)
                itemIndex(it.itemIndex)
                moduleKey(response.label)
                strStatic(null)
                materialId("Brand001")
                strAction(R.string.ga_action_clickhomepagebanner)
                strLabel(R.string.ga_label_brandtour)
                strCarousel(R.string.ga_action_carouselbanner)
                strCategory(R.string.ga_data_category_favorite_homepage)
                altText(it.altText)
            }.build()
        } ?: (0..1).map { index ->
            CmsBannerMaterial.Builder().apply {
                // The inclusive range 0..1 gives exactly two placeholders, indexed 0 and 1. Unlike
                // real items, they get no module key, link or alt text.
                imgUrl(null)
                imgWidth(100)
                imgHeight(57)
                strStatic(null)
                materialId("Brand001")
                strAction(R.string.ga_action_clickhomepagebanner)
                strLabel(R.string.ga_label_brandtour)
                strCarousel(R.string.ga_action_carouselbanner)
                strCategory(R.string.ga_data_category_favorite_homepage)
                itemIndex(index)
            }.build()
        }

        return CoroutineUtils.singletonList(
            CmsModuleWrapper(
                CmsHeaderA(carouselList),
                CmsModuleEnum.HeaderA
            )
        )
    }
}
