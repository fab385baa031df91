/*
 * Gson-mapped attributes for a banner module: first-view flag, title, static banner content and
 * spacing.
 */
package app.cms.module.banner

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * The banner is read from the JSON key staticBannerA, although the property is named staticBanner.
 */
data class BannerAttributesResponse(
    @SerializedName("isFirstView")
    val isFirstView: Boolean? = null,
    @SerializedName("title")
    val title: TitleResponse? = null,
    @SerializedName("staticBannerA")
    val staticBanner: StaticBannerResponse? = null,
    @SerializedName("spaceInfo")
    val spaceInfo: SpaceInfoResponse? = null,
)
