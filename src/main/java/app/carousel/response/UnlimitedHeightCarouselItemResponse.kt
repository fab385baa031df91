/*
 * Gson model for a header carousel item that holds a material id, a material key and a material
 * list.
 */
package app.carousel.response

import app.cms.module.banner.MaterialListResponse
import com.google.gson.annotations.SerializedName

/**
 * Same shape as CarouselItemResponse, but read from the header's separate
 * unlimitedHeightCarouselItems key.
 */
data class UnlimitedHeightCarouselItemResponse(
    @SerializedName("materialId") var materialId: String? = null,
    @SerializedName("materialKey") var materialKey: String? = null,
    @SerializedName("materialList") var materialList: List<MaterialListResponse>? = null
)
