/*
 * Extracts a video ID and a thumbnail address from a YouTube link string.
 */
package app.util

import android.net.Uri
import java.util.regex.Pattern

class YoutubeUrl(private val url: String) {

    /**
     * Null only when getVideoId returns null; an unmatched URL gives an empty id and still
     * produces a thumbnail address.
     */
    fun getThumbnailUrl(): String? = getVideoId()?.let { String.format("http://img.youtube.com/vi/%s/0.jpg", it) }

    fun getVideoId(): String? {
        val uri: Uri = Uri.parse(url)
        return when {
            // Watch links take the id from the v query parameter.
            uri.host.isNullOrEmpty().not() && Regex("(https|http)://www.youtube.com/watch\\?v=(.*[^/])/{0,1}").matches(url) -> {
                uri.getQueryParameter("v")
            }
            uri.host.isNullOrEmpty().not() && Regex("(https|http)://www.youtube.com/embed/(.*[^/])/{0,1}").matches(url) -> {
                var id = ""
                val pattern = Pattern.compile("/embed/(.*[^/])/{0,1}")
                val m = pattern.matcher(uri.path ?: "")
                // Keeps the group of the last match; for the path /embed/abc the result is abc.
                while (m.find()) {
                    id = m.group(1)
                }
                id
            }
            // Short links use the path with every slash removed, so /abc gives abc.
            uri.host.isNullOrEmpty().not() && uri.host!!.contains("youtu.be") -> {
                uri.path?.replace("/", "")
            }
            else -> {
                ""
            }
        }
    }

    fun isYoutubeUrl(): Boolean {
        val uri: Uri = Uri.parse(url)
        return uri.host?.let { it.contains("youtube") || it.contains("youtu.be") } ?: false
    }
}
