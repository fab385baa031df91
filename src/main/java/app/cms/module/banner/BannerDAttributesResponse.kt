/*
 * Gson-mapped attributes for a banner module whose banner content comes from a differently named
 * key.
 */
package app.cms.module.banner

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * The carouselBanner key is parsed into the same StaticBannerResponse type that the static banner
 * layouts use.
 */
data class BannerDAttributesResponse(
    @SerializedName("isFirstView")
    val isFirstView: Boolean? = null,
    @SerializedName("title")
    val title: TitleResponse? = null,
    @SerializedName("carouselBanner")
    val staticBanner: StaticBannerResponse? = null,
    @SerializedName("spaceInfo")
    val spaceInfo: SpaceInfoResponse? = null,
)
