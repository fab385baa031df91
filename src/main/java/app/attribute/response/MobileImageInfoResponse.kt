/*
 * Gson model for an image's width and height, each defaulting to zero when absent.
 */
package app.attribute.response

import com.google.gson.annotations.SerializedName

data class MobileImageInfoResponse(
    @SerializedName("width")
    val width: Int  = 0,
    @SerializedName("height")
    val height: Int  = 0
)
