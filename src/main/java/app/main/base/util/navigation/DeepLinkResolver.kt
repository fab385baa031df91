package app.main.base.util.navigation

import android.app.Activity
import app.router.NyRouter
import com.torlanix.nineyirouter.RouteMeta

/**
 * Finds the app screen a link leads to, through the router's link resolvers.
 */
class DeepLinkResolver {
    /** The route of the link; null when no resolver takes it. */
    fun resolveUrl(url: String): RouteMeta? = NyRouter.resolve(url)
}

/** The resolver an activity uses to open links inside the app. */
fun Activity.getDeepLinkResolver(): DeepLinkResolver? = DeepLinkResolver()
