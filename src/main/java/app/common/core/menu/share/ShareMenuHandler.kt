/*
 * ShareMenuHelper calls this from its share item's click listener.
 */
package app.common.core.menu.share

/**
 * Told that the page's share button was tapped.
 */
interface ShareMenuHandler {
    fun onShareClick()
}
