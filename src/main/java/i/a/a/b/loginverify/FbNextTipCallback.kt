/*
 * Reacts to a confirmed phone number on the Facebook registration screen by showing a tip dialog.
 * Both dialog buttons use FbRegisterDialogClickListener bound to the same fragment, told apart by
 * the first argument, 0 or 1.
 */
package i.a.a.b.loginverify

import com.torlanix.data.model.login.CountryProfile
import com.torlanix.module.login.facebooklogin.FbLoginRegisterRegisterFragment
import app.main.module.login.R
import app.ui.theme.showForgetPasswordDialog
import i.a.a.b.countrycode.PhoneNumberInputPresenterImpl
import unnamed.FbRegisterDialogClickListener

class FbNextTipCallback(private val fragment: FbLoginRegisterRegisterFragment) : PhoneNumberInputPresenterImpl.OnPhoneNumberConfirmedListener {

    override fun onConfirmed(
            countryProfile: CountryProfile,
            phoneNumber: String
    ) {
        // The dialog has an empty title, and its message comes from the login_fb_next_tip string
        // resource.
        val msg = fragment.getString(R.string.login_fb_next_tip)
        showForgetPasswordDialog(
                fragment.requireFragmentActivity(), "", msg,
                FbRegisterDialogClickListener(0, fragment),
                FbRegisterDialogClickListener(1, fragment)
        )
    }

}
