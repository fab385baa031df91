/*
 * Predicate that accepts a resolver only when the given list contains it by equality.
 */
package app.router.route

class RouteListFilter(val routes: List<*>) : (RouteResolver<*>) -> Boolean {

    override fun invoke(routeResolver: RouteResolver<*>): Boolean {
        return routes.contains(routeResolver)
    }
}
