/*
 * Cancel handler for the phone verification dialog: it hides the fragment's progress indicator
 * first, then dismisses the dialog.
 */
package app.login.listeners

import android.content.DialogInterface

import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment

internal class PhoneVerifyDialogCancelClick(private val fragment: LoginThirdPartyPhoneVerifyFragment) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    fragment.progressManager.hide()
    dialog.dismiss()
  }
}
