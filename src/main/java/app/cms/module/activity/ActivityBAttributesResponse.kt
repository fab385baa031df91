/*
 * Gson-mapped attributes for a second activity layout that carries only a title and spacing, both
 * mutable and nullable.
 */
package app.cms.module.activity

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName

data class ActivityBAttributesResponse(
    @SerializedName("title")
    var title: TitleResponse? = null,
    @SerializedName("spaceInfo")
    var spaceInfo: SpaceInfoResponse? = null,
)
