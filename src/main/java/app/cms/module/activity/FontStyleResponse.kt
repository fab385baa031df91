/*
 * Text and background colour strings, each left null when the JSON omits it.
 */
package app.cms.module.activity

import com.google.gson.annotations.SerializedName

data class FontStyleResponse(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
)
