/*
 * Gson model for a top message bar with its text, link, colors and on/off flag.
 */
package app.carousel.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike in TitleResponse, isTurnOn is a nullable Boolean defaulting to null, so an absent flag is
 * distinct from false.
 */
data class TopMessageDataResponse(
    @SerializedName("urlType") var urlType: String? = null,
    @SerializedName("linkUrl") var linkUrl: String? = null,
    @SerializedName("backgroundColor") var backgroundColor: String? = null,
    @SerializedName("isTurnOn") var isTurnOn: Boolean? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("text") var text: String? = null
)
