/*
 * Three calls come from the page: initLoginOptions, checkPassword with the phone, country and mode
 * flags, and onDestroy for teardown.
 */
package login.register

/**
 * The password step of a registration or password reset, as its page drives it.
 */
interface LoginRegisterPresenter {
    fun onDestroy()

    fun initLoginOptions()

    fun checkPassword(
        countryCode: String,
        countryId: Int,
        cellPhone: String,
        password: String,
        isReset: Boolean,
        isNewMember: Boolean,
        skipFirstDownload: Boolean,
    )
}
