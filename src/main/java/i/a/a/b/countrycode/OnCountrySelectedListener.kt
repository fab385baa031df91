/*
 * Callback the country list dialog invokes with the country the user picks.
 */
package i.a.a.b.countrycode

import com.torlanix.data.model.login.CountryProfile

interface OnCountrySelectedListener {
    fun onCountrySelected(countryProfile: CountryProfile)
}
