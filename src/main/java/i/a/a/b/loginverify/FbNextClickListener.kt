package i.a.a.b.loginverify

import android.view.View
import com.torlanix.module.login.facebooklogin.FbLoginRegisterRegisterFragment

class FbNextClickListener(private val fragment: FbLoginRegisterRegisterFragment) : View.OnClickListener {
    /**
     * Confirms through the fragment's MVP view and then through its presenter, in that order.
     */
    override fun onClick(v: View?) {
        fragment.mPhoneNumberInputMvpView.confirmPhoneNumber()
        FbLoginRegisterRegisterFragment.getPhoneNumberInputPresenter(fragment).confirmPhoneNumber()
    }

}
