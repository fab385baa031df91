/*
 * Gson model for a block's four paddings, background color and spacing setting; paddings missing
 * from the JSON stay null.
 */
package app.attribute.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin provides a no-arg constructor and a missing
 * backgroundColor keeps white.
 */
data class SpaceInfoResponse(
    @SerializedName("paddingTop")
    val paddingTop: Int?  = null,
    @SerializedName("paddingBottom")
    val paddingBottom: Int?  = null,
    @SerializedName("paddingRight")
    val paddingRight: Int?  = null,
    @SerializedName("paddingLeft")
    val paddingLeft: Int?  = null,
    @SerializedName("backgroundColor")
    val backgroundColor: String  = "#FFFFFF",
    @SerializedName("spacingSetting")
    val spacingSetting: String?  = null
)
