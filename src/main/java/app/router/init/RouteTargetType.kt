/*
 * Kinds of route target. ArgTagHandler applies parent arguments only for FRAGMENT.
 */
package app.router.init

enum class RouteTargetType {
    ACTIVITY, FRAGMENT, DESTINATION, UNKNOWN
}
