/*
 * A Gson model for a blog B module. Each field stays null when its key is missing, and detail
 * carries the article's content and link.
 */
package app.core.cms.data.module.attribute.blogb

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * Settings of a blog B module: title, spacing and the one article it shows (its text and link).
 */
data class BlogBAttribute(
    @SerializedName("title")
    val title: TitleResponse? = null,
    @SerializedName("spaceInfo")
    val spaceInfo: SpaceInfoResponse? = null,
    @SerializedName("detail")
    val detail: Detail? = null,
) {
    /**
     * Content and link are separate nullable strings.
     */
    data class Detail(
        @SerializedName("content")
        val content: String? = null,
        @SerializedName("link")
        val link: String? = null,
    )
}
