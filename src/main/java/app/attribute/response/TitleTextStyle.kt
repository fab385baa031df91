/*
 * Gson model for a title's heading, color and alignment, each an optional string.
 */
package app.attribute.response

import com.google.gson.annotations.SerializedName

data class TitleTextStyle(
    @SerializedName("heading")
    val heading: String?  = null,
    @SerializedName("color")
    val color: String?  = null,
    @SerializedName("align")
    val align: String?  = null
)
