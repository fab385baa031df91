/*
 * A single callback that a page implements to run its own work when its tab becomes selected.
 */
package app.shop.page

/**
 * A main tab page that wants to know when its tab is selected, since the pager keeps offscreen
 * pages alive and does not recreate them.
 */
interface CustomPageListener {
    fun onTabSelected()
}
