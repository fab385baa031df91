/*
 * Handles the register screen's submit click. It hides the keyboard, then sends the typed password
 * to the presenter's checkPassword, along with the view model's country, phone and flow flags and
 * the opt-in state.
 */
package app.login.listeners

import android.view.View

import app.ui.theme.hideKeyboard
import com.torlanix.module.login.fragments.LoginRegisterFragment

internal class LoginRegisterSubmitClick(private val fragment: LoginRegisterFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    val activity = fragment.requireFragmentActivity()
    hideKeyboard(activity, fragment.mEtInputPassword)

    fragment.mEtInputPassword.text.let { password ->
      fragment.mLoginRegisterPresenter.checkPassword(
        fragment.viewModel.countryCode,
        fragment.viewModel.countryProfileId,
        fragment.viewModel.phoneNumber,
        password,
        fragment.viewModel.fromResetFlow,
        fragment.optInChecked,
        fragment.viewModel.isOpenFlow,
      )
    }
  }
}
