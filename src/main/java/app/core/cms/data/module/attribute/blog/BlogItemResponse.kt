package app.core.cms.data.module.attribute.blog

import app.attribute.response.ImageInfoResponse
import com.google.gson.annotations.SerializedName

/**
 * One article of a blog A module: texts, tag, link, place, and its picture (media) or video.
 */
data class BlogItemResponse(
    @SerializedName("articleIntro")
    val articleIntro: String? = null,
    @SerializedName("articleTitle")
    val articleTitle: String? = null,
    @SerializedName("isEnableArticleIntro")
    val isEnableArticleIntro: Boolean? = null,
    @SerializedName("isEnableTag")
    val isEnableTag: Boolean? = null,
    @SerializedName("tagText")
    val tagText: String? = null,
    @SerializedName("itemIndex")
    val itemIndex: Int? = null,
    @SerializedName("itemKey")
    val itemKey: String? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null,
    @SerializedName("mediaType")
    val mediaType: String? = null,
    @SerializedName("media")
    val media: Media? = null,
    @SerializedName("videoInfo")
    val videoInfoResponse: BlogVideoResponse? = null,
) {
    /** The picture of an article: its path under the page's image route, key and size. */
    data class Media(
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("materialKey")
        val materialKey: String? = null,
        @SerializedName("mobileImageInfo")
        val mobileImageInfoResponse: ImageInfoResponse? = null,
    )
}
