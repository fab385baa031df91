/*
 * The toggle runs first, so the listener sees the field in its new visibility state and re-checks
 * it in the same way as after typing.
 */
package com.torlanix.module.login.password

import android.view.View
import com.torlanix.base.views.custom.CustomInputTextLayout

/**
 * The password field's show/hide button: flips whether the password is shown, then tells
 * [inputListener] as for any other change of the field.
 */
class PasswordToggleClickListener(
    private val inputLayout: CustomInputTextLayout,
    private val inputListener: CustomInputTextLayout.InputListener,
) : View.OnClickListener {
    override fun onClick(v: View) {
        inputLayout.togglePasswordVisible()
        inputListener.onInput()
    }
}
