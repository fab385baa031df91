/*
 * On a failed load, hides the loading indicator and clears the presenter's loading flag, so a
 * later load can start again.
 */
package app.listing.salepage

import io.reactivex.functions.Consumer

class LoadTelreMexErrorConsumer(
    private val owner: TelreMexPresenter
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        owner.view.hideLoading()

        val message = "bff/loadTelreMex: get telreMex error. error: ${error.stackTrace}"


        owner.isLoading = false


    }
}
