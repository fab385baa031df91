/*
 * Built only through ShareContentBuilder, whose fields both default to an empty string. share
 * joins the two parts and opens the system chooser.
 */
package app.common.share

import android.app.Activity
import android.content.Intent

/**
 * Text and link handed to the system share sheet.
 */
class ShareContent private constructor(val content: String, val link: String) {

    fun share(activity: Activity?) {
        // Without an activity nothing is shared.
        activity ?: return
        // Empty parts are dropped, so the text is the content, the link, or both joined by a
        // newline.
        val text = listOf(content, link).filter { it.isNotEmpty() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        // The chooser has no title.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    class ShareContentBuilder {
        var content: String = ""
        var link: String = ""

        fun build() = ShareContent(content, link)
    }
}
