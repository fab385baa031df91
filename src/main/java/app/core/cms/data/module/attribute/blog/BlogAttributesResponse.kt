package app.core.cms.data.module.attribute.blog

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * Settings of a blog A module: title, spacing and its articles.
 */
data class BlogAttributesResponse(
    @SerializedName("title")
    var title: TitleResponse? = null,
    @SerializedName("spaceInfo")
    var spaceInfo: SpaceInfoResponse? = null,
    @SerializedName("items")
    var items: List<BlogItemResponse>? = null,
)
