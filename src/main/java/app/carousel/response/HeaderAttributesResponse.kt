/*
 * Gson model for a page header's attributes, grouping a first-view flag, a static banner, two
 * carousel item types, a custom link menu and a top message bar.
 */
package app.carousel.response

import app.cms.module.banner.StaticBannerResponse
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and mutable; customLinkListMenu is List<Any>, so Gson fills it with
 * generic maps, lists or primitives.
 */
data class HeaderAttributesResponse(
    @SerializedName("isFirstView") var isFirstView: Boolean? = null,
    @SerializedName("staticBanner") var staticBanner: StaticBannerResponse? = null,
    @SerializedName("unlimitedHeightCarouselItems") var unlimitedHeightCarouselItems: UnlimitedHeightCarouselItemResponse? = null,
    @SerializedName("customLinkListMenu") var customLinkListMenu: List<Any>? = null,
    @SerializedName("carouselItems") var carouselItems: CarouselItemResponse? = null,
    @SerializedName("topMessageData") var topMessageData: TopMessageDataResponse? = null
)
