/*
 * Wraps the presenter as a function object that forwards each fetched country-list response to
 * handleCountryProfileList.
 */
package i.a.a.b.countrycode

import com.torlanix.data.model.login.GetCountryProfileListResponse

internal class CountryProfileListHandler(private val presenter: PhoneNumberInputPresenterImpl) : Function1<GetCountryProfileListResponse, Unit> {

    override operator fun invoke(data: GetCountryProfileListResponse) {
        presenter.handleCountryProfileList(data)
    }
}
