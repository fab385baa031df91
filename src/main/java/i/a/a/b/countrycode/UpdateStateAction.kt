/*
 * Runs updateLoadingState as the doFinally step once each country fetch ends or is cancelled.
 */
package i.a.a.b.countrycode

import io.reactivex.functions.Action

internal class UpdateStateAction(private val presenter: PhoneNumberInputPresenterImpl) : Action {

    @Throws(Exception::class)
    override fun run() {
        presenter.updateLoadingState()
    }
}
