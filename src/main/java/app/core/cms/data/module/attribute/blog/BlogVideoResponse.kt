package app.core.cms.data.module.attribute.blog

import com.google.gson.annotations.SerializedName

/**
 * The video of a blog item: its id, URL and kind.
 */
data class BlogVideoResponse(
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("videoUrl")
    val videoUrl: String? = null,
    @SerializedName("videoType")
    val videoType: String? = null,
)
