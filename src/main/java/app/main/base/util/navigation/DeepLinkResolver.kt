package app.main.base.util.navigation

import android.app.Activity
import app.deeplink.DeepLinkRouter
import app.ui.theme.getActivityComponent

/**
 * The resolver an activity uses to open links inside the app: the app's deep link handler, which
 * resolves the shop's links (routes, sale pages, categories, custom pages) to their screens, as the
 * CMS modules' links are resolved.
 */
fun Activity.getDeepLinkResolver(): DeepLinkRouter? = getActivityComponent<Any?>(this) as? DeepLinkRouter
