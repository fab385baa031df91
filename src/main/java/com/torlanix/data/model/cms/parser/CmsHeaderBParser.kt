/*
 * Builds a CmsHeaderB holding two banner lists read from the same header attribute: a carousel
 * list and a static banner list. Both lists share one item-mapping path and one placeholder path.
 * They differ only in which analytics field is set: strStatic for static banners, strCarousel for
 * carousel items. Each list falls back to two placeholder items when its material list is absent,
 * and every item carries the material id "Brand002".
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
import com.torlanix.data.model.cms.model.data.CmsHeaderB

class CmsHeaderBParser(val imageRoutePath: String?) : ICmsDataParser<Any?, Any?, CmsHeaderB> {

    /**
     * Placeholder items have no image, link or module key and a fixed 100 by 57 size. Callers
     * still set strStatic and strCarousel before calling build.
     */
    private fun emptyItemBuilder(): CmsBannerMaterial.Builder {
        return CmsBannerMaterial.Builder().imgUrl(null)
            .imgWidth(100)
            .imgHeight(57)
            .strStatic(null)
            .strCategory(R.string.ga_data_category_favorite_homepage)
            .strAction(R.string.ga_action_clickhomepagebanner)
            .strLabel(R.string.ga_label_brandtour)
            .materialId("Brand002")
    }

    private fun mapMaterialToItemBuilder(
        it: MaterialListResponse,
        moduleKey: String?
    ): CmsBannerMaterial.Builder {
        // Missing mobile image info gives a 0 by 0 size here rather than leaving the dimensions
        // unset.
        return CmsBannerMaterial.Builder().imgHeight(it.mobileImageInfo?.height ?: 0)
            .imgWidth(it.mobileImageInfo?.width ?: 0)
            .imgUrl(getImageUrl(it, imageRoutePath))
            .naviTargetUrl(it.linkUrl)
            .itemIndex(it.itemIndex)
            .moduleKey(moduleKey)
            .strCategory(R.string.ga_data_category_favorite_homepage)
            .strAction(R.string.ga_action_clickhomepagebanner)
            .strLabel(R.string.ga_label_brandtour)
            .materialId("Brand002")
            .altText(it.altText)
    }

    private fun getImageUrl(it: MaterialListResponse, imageRoutePath: String?): String? {
        return if (imageRoutePath == null || it.imageUrlMobile == null) {
            null
        } else {
            // Prefixes the mobile image path with the route path as is. If either one is null, the
            // item gets no image URL.
            StringBuilder(imageRoutePath).append(it.imageUrlMobile).toString()
        }
    }

    private fun extractCarouselItems(
        carouselAttribute: HeaderAttributesResponse,
        moduleKey: String?
    ): List<CmsBannerMaterial> {
        return carouselAttribute.carouselItems?.materialList?.map {
            mapMaterialToItemBuilder(it, moduleKey)
                .strStatic(null)
                .strCarousel(R.string.ga_action_carouselbanner)
                .build()
        } ?: (0..1).map {
            emptyItemBuilder()
                .strStatic(null)
                .strCarousel(R.string.ga_action_carouselbanner)
                .build()
        }
    }

    private fun extractBannerItems(
        headerAttribute: HeaderAttributesResponse,
        moduleKey: String?
    ): List<CmsBannerMaterial> {
        // Static banners set strStatic to the static-banner action and clear strCarousel, the
        // reverse of the carousel list, so each item carries only one of the two.
        return headerAttribute.staticBanner?.materialList?.map {
            mapMaterialToItemBuilder(it, moduleKey)
                .strStatic(R.string.ga_action_staticbanner)
                .strCarousel(null)
                .build()
        } ?: (0..1).map {
            emptyItemBuilder()
                .strStatic(R.string.ga_action_staticbanner)
                .strCarousel(null)
                .build()
        }
    }

    override fun parse(response: ModuleContent<out Any?, out Any?>): List<CmsModuleWrapper<CmsHeaderB>> {
        val attribute: HeaderAttributesResponse = response.attribute as HeaderAttributesResponse
        val carouselItems = extractCarouselItems(attribute, response.label)
        val bannerItems = extractBannerItems(attribute, response.label)

        return CoroutineUtils.singletonList(
            CmsModuleWrapper(
                CmsHeaderB(carouselItems, bannerItems),
                CmsModuleEnum.HeaderB
            )
        )
    }
}
