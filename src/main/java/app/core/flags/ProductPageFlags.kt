/*
 * One process-wide flag, false until some caller sets it.
 */
package app.core.flags

/**
 * Raised while a product page is being opened from a list.
 */
object ProductPageFlags {
    @JvmStatic
    var isOpening = false
}
