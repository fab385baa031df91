/*
 * Completion action that only asks the listener to restore the chosen row, passing no data.
 */
package app.sidebar.presenter

import io.reactivex.functions.Action

/** The sidebar is loaded: the chosen row is restored. */
class SidebarCompleteAction(private val listener: SidebarRepo.ApiListener) : Action {
    override fun run() {
        listener.onRestoreChooseItem()
    }
}
