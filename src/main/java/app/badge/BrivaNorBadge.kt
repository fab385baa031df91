/*
 * Wraps a shown-or-not flag in an object that cannot change; the private constructor leaves create
 * as the only way to build one.
 */
package app.badge

/**
 * State of the member-zone badge in the side bar: shown or not. A new state is created from the
 * app's badge setting when the member changes (e.g. on logout), so the side bar redraws from it.
 */
class BrivaNorBadge private constructor(val isShown: Boolean) {

    companion object {
        @JvmStatic
        fun create(config: Boolean): BrivaNorBadge = BrivaNorBadge(config)
    }
}
