/*
 * Resolves a string target to a route by lower-casing it with the default locale and asking each
 * stored url path in list order to match it. The first non-null route is returned. If no path
 * matches, or the list is empty, the result is null. Every string target is allowed.
 */
package com.torlanix.nineyirouter.service

import android.content.Context
import app.router.UrlPathMeta
import app.router.route.RouteResolver
import com.torlanix.nineyirouter.RouteMeta
import java.util.Locale

class RegexUrlDeterminer : RouteResolver<String>() {
    /**
     * Only String inputs are claimed by this resolver.
     */
    override fun matches(inner: Any?): Boolean {
        return inner is String
    }

    private val urlPaths: MutableList<UrlPathMeta> = mutableListOf()

    override fun resolve(target: String, context: Context): RouteMeta? {
        val lowerTarget = target.lowercase(Locale.getDefault())
        // The first url path that matches the lower-cased target decides the route
        for (urlPath in urlPaths) {
            val routeMeta = urlPath.match(lowerTarget)
            if (routeMeta != null) {
                return routeMeta
            }
        }
        return null
    }

    override fun isAllowed(target: String): Boolean {
        return true
    }

}
