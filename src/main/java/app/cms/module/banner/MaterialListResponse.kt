/*
 * One banner material item as mapped by Gson: its position, link target, image data, keys and alt
 * text.
 */
package app.cms.module.banner

import app.attribute.response.ImageInfoResponse
import com.google.gson.annotations.SerializedName

/**
 * itemIndex is the only non-nullable field and defaults to 0. Every field is a var, so each can be
 * reassigned after parsing.
 */
data class MaterialListResponse(
    @SerializedName("itemIndex")
    var itemIndex: Int = 0,
    @SerializedName("linkUrl")
    var linkUrl: String? = null,
    @SerializedName("mobileImageInfo")
    var mobileImageInfo: ImageInfoResponse? = null,
    @SerializedName("materialKey")
    var materialKey: String? = null,
    @SerializedName("imageUrlMobile")
    var imageUrlMobile: String? = null,
    @SerializedName("itemKey")
    var itemKey: String? = null,
    @SerializedName("altText")
    var altText: String? = null,
)
