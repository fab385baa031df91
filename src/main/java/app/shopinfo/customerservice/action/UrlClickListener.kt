/*
 * Opens a link only when it matches an AppConfig.whitelist entry whose app package is installed;
 * otherwise it offers to install that package. The link is split into scheme and host, and the
 * first matching entry supplies the package name. The view intent is then started with the row's
 * Context.
 */
package app.shopinfo.customerservice.action

import android.content.Intent
import android.net.Uri
import android.view.View
import app.config.AppConfig
import core.android.ext.isAppInstalled
import core.android.ext.showInstallDialog

class UrlClickListener(val holder: CustomerServiceViewHolder, val url: String) :
    View.OnClickListener {

    override fun onClick(v: View) {
        Uri.parse(url)
            ?.let { uri ->
                Pair(uri.scheme, uri.host)
            }
            ?.let { parsedUri ->
                val (urlScheme, host) = parsedUri
                // http and https links match on an exact host in an entry's domain list, and other
                // non-null schemes match the entry's scheme list. With no matching entry the chain
                // yields null and the click does nothing.
                AppConfig
                    .whitelist
                    .firstOrNull { whiteListInfo ->
                        val isUrlInWhitelist =
                            (urlScheme == "http" || urlScheme == "https")
                                && whiteListInfo.domain?.any { host == it } == true
                        val isUrlSchemeInWhitelist =
                            urlScheme != "http" && urlScheme != "https"
                                && urlScheme != null
                                && whiteListInfo.scheme?.any { urlScheme == it } == true
                        isUrlInWhitelist || isUrlSchemeInWhitelist
                    }
                    ?.let { whiteListInfo -> whiteListInfo.packageName ?: "" }
            }
            ?.let { targetPackageName ->
                holder.context?.let { context ->
                    if (context.isAppInstalled(targetPackageName)) {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the context is
                        // not an Activity.
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(browserIntent)
                    } else {
                        context.showInstallDialog(targetPackageName)
                    }
                }
            }
    }
}
