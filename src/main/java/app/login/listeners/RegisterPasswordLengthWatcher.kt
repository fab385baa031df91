/*
 * Text watcher that switches between the register screen's two finish buttons by password length,
 * showing the disabled one while the password has fewer than six characters.
 */
package app.login.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.torlanix.module.login.fragments.LoginRegisterFragment

internal class RegisterPasswordLengthWatcher(private val fragment: LoginRegisterFragment) : TextWatcher {

  override fun onTextChanged(
    s: CharSequence,
    start: Int,
    before: Int,
    count: Int,
  ) {
    // This runs on every edit. For example, at length 5 mBtnDisable shows and mBtnFinishRegister
    // hides; at length 6 they swap.
    if (s.length < 6) {
      fragment.mBtnDisable.visibility = View.VISIBLE
      fragment.mBtnFinishRegister.visibility = View.GONE
    } else {
      fragment.mBtnDisable.visibility = View.GONE
      fragment.mBtnFinishRegister.visibility = View.VISIBLE
    }
  }

  override fun beforeTextChanged(
    s: CharSequence,
    start: Int,
    count: Int,
    after: Int,
  ) {
  }

  override fun afterTextChanged(s: Editable) {
  }
}
