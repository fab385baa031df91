/*
 * Error consumer whose behavior depends on code: 0 raises both the request and error counters on
 * the repo, while any other value refreshes the list and restores the chosen row.
 */
package app.sidebar.presenter

import io.reactivex.functions.Consumer

/**
 * A failed sidebar request. Code 0 (doOnError) counts the request and its failure; code 1 (the
 * subscriber) shows the list with the rows it has and restores the chosen row.
 */
class SidebarErrorAction(
    private val code: Int,
    private val repo: SidebarRepo,
    private val listener: SidebarRepo.ApiListener
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (code == 0) {
            repo.requestCount++
            repo.errorCount++
        } else {
            listener.onDataChanged()
            listener.onRestoreChooseItem()
        }
    }
}
