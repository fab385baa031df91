/*
 * Copies the title and url into ShareContent's own builder. The url goes in as the link and no
 * text is set, so the shared message is the title followed by the url.
 */
package app.share.builder

import app.share.ShareContent

/**
 * Builds the content handed to the system share sheet from a title and a link.
 */
class ShareContentBuilder {
    @JvmField var title: String? = null
    @JvmField var url: String? = null

    fun build(): ShareContent = ShareContent.ShareContentBuilder().apply {
        title = this@ShareContentBuilder.title
        link = this@ShareContentBuilder.url
    }.build()
}
