/*
 * A namespace for the EntryPage enum; each entry carries its own string value.
 */
package app.core.route

/**
 * How the store selection page was entered, which decides what it does when a store is chosen.
 */
object CustomPageStoreChecker {
    enum class EntryPage(val value: String) {
        /** Opened from another page: choosing a store goes back to it. */
        Back("back")
    }
}
