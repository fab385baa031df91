/*
 * Holds the notification and link login resolvers, in that order, as one list that Java reads as a
 * static field.
 */
package app.core.module.login.routes

import app.router.route.RouteResolver
import com.torlanix.module.login.router.LoginDeterminer
import com.torlanix.module.login.router.LoginUrlDeterminer

/**
 * The routes that open the login page: from a notification and from a login link.
 */
object LoginRoutes {
    @JvmField
    val providers: List<RouteResolver<*>> = listOf(LoginDeterminer, LoginUrlDeterminer)
}
