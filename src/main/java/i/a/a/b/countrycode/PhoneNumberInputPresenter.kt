/*
 * Contract between the phone login view and its presenter: read-only state for the chosen country
 * and the typed number, plus actions that load countries, confirm input and update what is shown.
 */
package i.a.a.b.countrycode

import com.torlanix.data.model.login.CountryProfile

interface PhoneNumberInputPresenter {
    val countryCode: String
    val phoneNumber: String
    val countryId: Int
    val selectedCountry: CountryProfile?

    val countryList: List<CountryProfile>?

    fun loadCountryProfiles()

    fun confirmPhoneNumber()

    fun setOnConfirmListener(listener: PhoneNumberInputPresenterImpl.OnPhoneNumberConfirmedListener)

    fun attachView(view: LoginInputController)

    fun showMessage(message: String)

    fun setAlwaysShowCountryCode(alwaysShow: Boolean)

    fun setSelectedCountry(countryProfile: CountryProfile)
}
