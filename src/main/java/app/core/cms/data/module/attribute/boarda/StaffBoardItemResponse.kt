/*
 * A Gson model for one staff member. Every field is nullable, and the image URL sits inside a
 * nested object.
 */
package app.core.cms.data.module.attribute.boarda

import com.google.gson.annotations.SerializedName

/**
 * One staff member of a board A module.
 */
data class StaffBoardItemResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("jobTitle")
    val jobTitle: String? = null,
    @SerializedName("department")
    val department: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: Image? = null,
) {
    /**
     * Mirrors the nested image object, whose only field read is imageUrl.
     */
    data class Image(
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
    )
}
