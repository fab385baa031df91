/*
 * Receives scroll direction codes; CmsScrollListener sends 1 for positive dy and 2 for negative
 * dy.
 */
package app.cms

interface ScrollDirectionListener {
    fun onScrollDirectionChanged(direction: Int)
}
