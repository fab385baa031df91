/*
 * build copies the message and link fields into a ShareContent builder, and fields that were never
 * set go over as null.
 */
package app.main.share.action

import app.share.ShareContent

/**
 * Builds the content handed to the system share sheet from a message and a link.
 */
class ShareIntentBuilder {
    @JvmField
    var message: String? = null

    @JvmField
    var link: String? = null

    fun build(): ShareContent = ShareContent.ShareContentBuilder().apply {
        // The labels are needed because inside apply the builder's own title and link would shadow
        // these fields.
        title = this@ShareIntentBuilder.message
        link = this@ShareIntentBuilder.link
    }.build()
}
