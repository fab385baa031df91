/*
 * Copies the four fields of the GraphQL picture path once, at construction, into public nullable
 * fields that Java can read directly.
 */
package app.core.data.layout.model

import com.torlanix.graphql.api.fragment.LayoutTemplateData

/**
 * Where the picture of a layout template entry lies.
 */
class PicturePathData(path: LayoutTemplateData.PicturePath) {
    @JvmField
    val fullUrl: String? = path.fullUrl

    @JvmField
    val rootUrl: String? = path.rootUrl

    @JvmField
    val imagePath: String? = path.imagePath

    @JvmField
    val lastUpdatedTime: String? = path.lastUpdatedTime
}
