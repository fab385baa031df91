/*
 * Gson model for an optional title, holding an on/off flag, its text and a nested style.
 */
package app.attribute.response

import com.google.gson.annotations.SerializedName

/**
 * A missing textStyle object still yields an empty TitleTextStyle rather than null.
 */
data class TitleResponse(
    @SerializedName("isTurnOn")
    val isTurnOn: Boolean  = false,
    @SerializedName("text")
    val text: String?  = null,
    @SerializedName("textStyle")
    val textStyle: TitleTextStyle  = TitleTextStyle()

)
