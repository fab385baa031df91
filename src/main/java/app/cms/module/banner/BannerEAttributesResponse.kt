/*
 * Gson-mapped attributes for a banner module with the same shape as the A layout, differing only
 * in its banner key.
 */
package app.cms.module.banner

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * The banner is read from the staticBannerE key into the shared StaticBannerResponse type.
 */
data class BannerEAttributesResponse(
    @SerializedName("isFirstView")
    val isFirstView: Boolean? = null,
    @SerializedName("title")
    val title: TitleResponse? = null,
    @SerializedName("staticBannerE")
    val staticBanner: StaticBannerResponse? = null,
    @SerializedName("spaceInfo")
    val spaceInfo: SpaceInfoResponse? = null,
)
