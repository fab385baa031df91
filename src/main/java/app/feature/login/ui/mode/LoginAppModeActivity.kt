package app.feature.login.ui.mode

import android.content.Context
import app.R
import app.core.module.login.button.LoginButtonStyle

/**
 * The next-step button of the Facebook registration page.
 */
class LoginAppModeActivity(context: Context) : LoginButtonStyle(
    context.getString(R.string.member_login_next_button),
    LoginButtonStyle.color(context, R.color.member_login_button_text),
    LoginButtonStyle.color(context, R.color.member_login_button_member),
    0
)
