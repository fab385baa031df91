package login.password.presenter

import android.content.DialogInterface
import com.torlanix.module.login.password.LoginPasswordFragment

/**
 * Dismisses the dialog and asks the presenter to request phone verification again.
 */
internal class RetryDialogClickListener(private val fragment: LoginPasswordFragment) :
        DialogInterface.OnClickListener {
    /**
     * Dismisses before asking for a new verification, so the loading state starts with the dialog
     * already gone.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.mLoginPasswordPresenter.requestPhoneVerify()
    }
}
