/*
 * A list with the single resolver for the third-party authorization link, which Java reads as a
 * static field.
 */
package app.core.module.login.routes

import app.router.route.RouteResolver
import com.torlanix.module.login.router.ThirdPartyAuthUrlDeterminer

/**
 * The route of the third-party authorization link.
 */
object LoginExtraRoutes {
    @JvmField
    val providers: List<RouteResolver<*>> = listOf(ThirdPartyAuthUrlDeterminer)
}
