/*
 * Supplies the share link from the official shop address in AppConfig, and the share text from a
 * string resource of app.core.
 */
package app.core.share.link

import android.content.Context
import app.config.AppConfig

/** The link and text with which the side menu shares the shop's app. */
class ShareLinkCreator(private val context: Context) {
    fun createLink(): String = AppConfig.officialShopUrl

    fun createDescription(): String = context.getString(app.core.R.string.share_app_sidebar_title)
}
