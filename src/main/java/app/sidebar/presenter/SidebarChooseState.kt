/*
 * Singleton state shared by every sidebar instance; the positions start at -1 and the offset at 0
 * until something saves them.
 */
package app.sidebar.presenter

import com.torlanix.data.model.sidebar.SideBarParentChooseItem

/** The side menu's chosen row, its expanded parent and the scroll position, kept while the app runs. */
object SidebarChooseState {
    var parentChooseItem = SideBarParentChooseItem()
    var selectedPosition = -1
    var scrollPosition = -1
    var scrollOffset = 0
}
