package i.a.a.b.loginverify

import android.view.View
import com.torlanix.module.login.facebooklogin.FbLoginRegisterRegisterFragment

class FbNextClickListener(private val fragment: FbLoginRegisterRegisterFragment) : View.OnClickListener {
    /**
     * Hides the keyboard of the fragment's phone input, then confirms the number through its presenter.
     */
    override fun onClick(v: View?) {
        fragment.mPhoneNumberInputMvpView.hideKeyboard()
        fragment.mPhoneNumberInputPresenter.confirmPhoneNumber()
    }

}
