/*
 * The presenter calls these to read the typed number and to enable, fill or report on the fields;
 * the view decides how each one is shown.
 */
package i.a.a.b.countrycode

/**
 * The phone-number input (country code and number) as its presenter drives it.
 */
interface LoginInputController {
    fun setCountryCodeEnabled(enabled: Boolean)

    fun getPhoneNumber(): String

    fun setCountryCode(selectedCountryCode: String)

    fun showFormatError()

    fun showKeyboard()

    fun hideKeyboard()

    fun showPhoneNumberError()

    fun showCountryListDialog()

    fun showError(message: String)
}
