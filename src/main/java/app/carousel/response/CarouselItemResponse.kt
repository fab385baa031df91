/*
 * Gson model for one carousel entry that holds a material id, a material key and its material
 * list.
 */
package app.carousel.response

import app.cms.module.banner.MaterialListResponse
import com.google.gson.annotations.SerializedName

/**
 * Same fields as UnlimitedHeightCarouselItemResponse; all are mutable and null until set.
 */
data class CarouselItemResponse(
    @SerializedName("materialId") var materialId: String? = null,
    @SerializedName("materialKey") var materialKey: String? = null,
    @SerializedName("materialList") var materialList: List<MaterialListResponse>? = null
)
