/*
 * Lets callers read the real banner count of a looping pager.
 */
package app.ui.product

/**
 * A looping banner pager adapter: its page count is virtual, getBannerCount is the number of real
 * banners behind it.
 */
interface ItemCountProvider {
    fun getBannerCount(): Int
}
