/*
 * Holds a title, a text and a link to share as plain text and sends them through the system
 * chooser. The nested builder fills empty fields from alternative fields before it builds.
 */
package app.share

import android.content.Context
import android.content.Intent

/**
 * Something the user shares as plain text: a title, a text and a link, sent through the system
 * share chooser.
 */
class ShareContent(val title: String?, val text: String?, val url: String?) {

    /** The text that is sent: title, text and link, each on its own line. */
    val message: String
        get() = listOfNotNull(title, text, url).filter { it.isNotEmpty() }.joinToString("\n")

    /**
     * A null context shares nothing. The subject carries the title alone, and the body carries the
     * joined message.
     */
    fun share(context: Context?) {
        context ?: return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, message)
        }
        val chooser = Intent.createChooser(send, title)
        // Starting an activity from a context that is not an Activity requires a new task, so the
        // flag is added only in that case.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    class ShareContentBuilder {
        var title: String? = null
        var text: String? = null
        var description: String? = null
        var url: String? = null
        var link: String? = null

        /**
         * Example: text null and description "Hi" give the text "Hi"; url wins over link when both
         * are set. Empty parts are later dropped from the message, so a title with an empty text
         * sends the title and the url on two lines.
         */
        fun build(): ShareContent = ShareContent(title, text ?: description, url ?: link)
    }
}
