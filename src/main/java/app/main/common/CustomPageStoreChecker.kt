/*
 * Route names as enum constants, each carrying its string value.
 */
package app.main.common

/**
 * Route targets that the cart screens navigate to by name.
 */
object CustomPageStoreChecker {
    enum class RouteTarget(val value: String) {
        Back("back")
    }
}
