/*
 * Presenter contract the side menu view calls through: lifecycle hooks, loading steps, referee
 * checks, row expansion and saving of the chosen row.
 */
package app.sidebar.presenter

import app.main.sidebar.item.DebouncedClickListener
import com.torlanix.data.model.sidebar.SideBarParentChooseItem
import com.torlanix.px.telremex.data.ServicePageWrapper

/** What the side menu's view asks of its presenter. */
interface SidebarContract {
    fun start()
    fun stop()
    fun pause()
    fun refresh()
    fun initSidebarList()
    fun loadSidebar()
    fun checkRefereeSetting()
    fun checkReferee()
    /**
     * The only suspending member, so callers must run it from a coroutine.
     */
    suspend fun createShortLink()
    fun collapse(position: Int, actionType: Int, dataType: Int)
    fun expand(position: Int, items: List<DebouncedClickListener>, dataType: Int)
    fun saveChooseItem(parentChooseItem: SideBarParentChooseItem, selectedPosition: Int, scrollPosition: Int, scrollOffset: Int)
    fun resetChooseState()
    fun getServiceList(): List<ServicePageWrapper>
}
