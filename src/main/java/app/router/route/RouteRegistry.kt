/*
 * Holds two mutable resolver lists: one for String-matched resolvers and one for resolvers of any
 * match type.
 */
package app.router.route

class RouteRegistry {
    val stringRoutes: MutableList<RouteResolver<String>> = mutableListOf()
    val genericRoutes: MutableList<RouteResolver<*>> = mutableListOf()
}
