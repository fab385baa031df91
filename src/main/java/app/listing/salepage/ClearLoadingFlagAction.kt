/*
 * Lowers the presenter's loading flag when the stream that this action is attached to finishes.
 */
package app.listing.salepage

import io.reactivex.functions.Action

class ClearLoadingFlagAction(private val owner: TelreMexPresenter) : Action {
    override fun run() {
        owner.isLoading = false
    }
}
