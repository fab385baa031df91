package app.core.feature.login.ui.mode

import android.content.Context
import app.R
import app.core.module.login.button.LoginButtonStyle

/**
 * The SMS-code page's button for a phone-number login.
 */
class PhoneChecksumMode(context: Context) : LoginButtonStyle(
    context.getString(R.string.member_login_next_button),
    LoginButtonStyle.color(context, R.color.member_login_button_text),
    LoginButtonStyle.color(context, R.color.member_login_button_member),
    0
)
