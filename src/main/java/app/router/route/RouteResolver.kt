/*
 * Base for route handlers: it matches a registration, checks whether a match result is allowed,
 * then resolves it to RouteMeta or null.
 */
package app.router.route

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta

abstract class RouteResolver<T> {
    abstract fun isAllowed(matchResult: T): Boolean
    abstract fun resolve(matchResult: T, context: Context): RouteMeta?
    abstract fun matches(register: Any?): Boolean
}
