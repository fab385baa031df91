/*
 * Drives the phone-number input: it fetches country profiles through the repository, picks a
 * default country whose alias matches the sales-market code, and checks the typed number against
 * the chosen country's pattern before notifying the confirm listener. attachView must be called
 * first, because it sets the lateinit view that nearly every member reads, and it also starts the
 * first fetch. Each subscription goes into the shared composite disposable. After every fetch
 * ends, updateLoadingState decides whether the country-code field is clickable.
 */
package i.a.a.b.countrycode

import androidx.annotation.VisibleForTesting
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.data.model.login.GetCountryProfileListResponse
import app.core.base.rx.CompositeDisposableHelper
import app.api.ApiReturnCode
import app.lib.core.util.ErrorReporter
import app.settings.locale.LanguageConfig
import java.util.regex.Pattern

class PhoneNumberInputPresenterImpl(
    private val compositeDisposableHelper: CompositeDisposableHelper,
    private val phoneNumberInputRepository: PhoneNumberInputRepository
) : PhoneNumberInputPresenter {

    /**
     * Set only by attachView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var view: LoginInputController
    private var confirmListener: OnPhoneNumberConfirmedListener? = null
    override var countryList: List<CountryProfile>? = null
        private set
    private var selectedProfile: CountryProfile? = null
    private var alwaysShowCountryCode: Boolean = false

    override val selectedCountry: CountryProfile?
        get() = selectedProfile

    override val countryCode: String
        get() = selectedProfile?.countryCode ?: ""

    override val phoneNumber: String
        get() = view.getPhoneNumber()

    /**
     * Returns 0 when no country is selected.
     */
    override val countryId: Int
        get() = if (selectedProfile != null) selectedProfile!!.id else 0

    override fun loadCountryProfiles() {
        // Unlike the fetch in attachView, a successful response here also opens the country
        // dialog, which returns early if the list is still empty.
        val d = phoneNumberInputRepository.countryProfiles
            .doFinally { this.updateLoadingState() }
            .subscribeWith(ErrorReporter.toConsumer { data: GetCountryProfileListResponse ->
                handleCountryProfileList(data)
                view.showCountryListDialog()
            })
        compositeDisposableHelper.compositeDisposable.add(d)
    }

    override fun confirmPhoneNumber() {
        if (selectedProfile == null) {
            view.showPhoneNumberError()
            return
        }

        val phoneNumber = view.getPhoneNumber()
        // A country with no pattern counts as a mismatch, so a null pattern always shows the
        // format error; matches() needs the whole string, e.g. pattern \d{9} accepts 912345678 but
        // rejects 91234.
        val isFormatMatch = !(selectedProfile!!.pattern == null
                || !Pattern.compile(selectedProfile!!.pattern!!).matcher(phoneNumber).matches())
        if (!isFormatMatch) {
            view.showFormatError()
            return
        }

        if (selectedProfile != null) {
            confirmListener?.onConfirmed(selectedProfile!!, phoneNumber)
        }
    }

    override fun setOnConfirmListener(listener: OnPhoneNumberConfirmedListener) {
        confirmListener = listener
    }

    override fun attachView(view: LoginInputController) {
        this.view = view

        val disposable = phoneNumberInputRepository.countryProfiles
            .doFinally(UpdateStateAction(this))
            .subscribeWith(ErrorReporter.toConsumer(CountryProfileListHandler(this)))

        compositeDisposableHelper.compositeDisposable.add(disposable)
    }

    override fun showMessage(message: String) {
        view.showError(message)
    }

    override fun setAlwaysShowCountryCode(alwaysShow: Boolean) {
        alwaysShowCountryCode = alwaysShow
    }

    override fun setSelectedCountry(countryProfile: CountryProfile) {
        selectedProfile = countryProfile
        updateLoadingState()
        updateCountryCodeText()
    }

    @VisibleForTesting
    fun updateLoadingState() {
        // Locks the field when forced, or when exactly one country exists; a null list or a list
        // of two or more leaves it clickable.
        if (alwaysShowCountryCode || countryList != null && countryList!!.size == 1) {
            view.setCountryCodeEnabled(false)
        } else {
            view.setCountryCodeEnabled(true)
        }
    }

    @VisibleForTesting
    fun handleCountryProfileList(data: GetCountryProfileListResponse) {
        // Responses whose return code is not API0001 are ignored, so the previous list and
        // selection stay as they were.
        if (ApiReturnCode.API0001.name != data.returnCode) {
            return
        }

        val countries = data.data
        // A null or empty list also keeps the previous state.
        if (countries != null && countries.size > 0) {
            countryList = countries
            // Cleared so that a stale selection never outlives a new list; if no alias matches,
            // the first entry is used.
            selectedProfile = null
            for (country in countries) {
                // A new LanguageConfig is built on each pass, and the alias comparison ignores
                // case.
                if (LanguageConfig(phoneNumberInputRepository.context).salesMarketCountryCode.equals(country.aliasCode, ignoreCase = true)) {
                    selectedProfile = country
                    break
                }
            }
            if (selectedProfile == null) {
                selectedProfile = countries[0]
            }
            updateCountryCodeText()
        }
    }

    private fun updateCountryCodeText() {
        val aliasCode = selectedProfile?.aliasCode ?: ""
        val countryCode = selectedProfile?.countryCode ?: ""
        // E.g. alias JP and code 81 give "JP+81"; with nothing selected the field shows just "+".
        view.setCountryCode("$aliasCode+$countryCode")
    }

    interface OnPhoneNumberConfirmedListener {
        fun onConfirmed(countryProfile: CountryProfile, phoneNumber: String)
    }
}
