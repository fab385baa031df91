/*
 * Declares what a ToolboxView needs from its presenter: start to load the items, clear to stop,
 * three tap handlers, and the currently pinned item.
 */
package app.main.toolbox

import app.toolbox.item.ToolboxItem

/**
 * Loads the shop's toolbox items for a ToolboxView and handles taps on the box, the pin and the
 * listed items.
 */
interface ToolboxPresenter {
    /** The pinned item the pin shows; null when none is pinned. */
    val activeItem: ToolboxItem?

    fun start()
    fun clear()

    /** A tap on the box: shows the item list. */
    fun onCloseClicked()

    /** A tap on the pin: opens the pinned item's link. */
    fun onItemClicked()

    /** A tap on the item at index of the list: opens its link. */
    fun onItemClick(index: Int)
}
