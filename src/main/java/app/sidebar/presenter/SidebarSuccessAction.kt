/*
 * On each loaded sidebar, counts one more request on the repo and tells the listener its data
 * changed.
 */
package app.sidebar.presenter

import io.reactivex.functions.Consumer

/** A loaded sidebar: one request more, and the list is shown again. */
class SidebarSuccessAction(
    private val repo: SidebarRepo,
    private val listener: SidebarRepo.ApiListener
) : Consumer<SidebarResult> {
    override fun accept(result: SidebarResult) {
        repo.requestCount++
        listener.onDataChanged()
    }
}
