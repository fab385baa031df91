/*
 * The screen side that the presenter drives: the box and pin visibility, the item list, and
 * opening a link.
 */
package app.main.toolbox

import app.toolbox.item.ToolboxItem
import app.toolbox.item.ToolboxItemType

/**
 * The floating toolbox: a box that opens the item list and a pin showing the pinned item.
 */
interface ToolboxView {
    fun showBox()
    fun hideBox()
    fun showItems(items: List<ToolboxItem>)
    fun showPin(type: ToolboxItemType, url: String?)
    fun hidePin()
    fun openUrl(url: String)
}
