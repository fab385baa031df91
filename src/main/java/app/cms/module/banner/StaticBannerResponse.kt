/*
 * Banner material identifiers plus the list of its items, as mapped by Gson.
 */
package app.cms.module.banner

import com.google.gson.annotations.SerializedName

/**
 * materialList stays null, not empty, when the JSON has no materialList key.
 */
data class StaticBannerResponse(
    @SerializedName("materialId")
    val materialId: String? = null,
    @SerializedName("materialKey")
    val materialKey: String? = null,
    @SerializedName("materialList")
    val materialList: List<MaterialListResponse>? = null,
)
