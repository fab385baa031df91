package app.login.button.mode

import android.content.Context
import app.R
import app.core.module.login.button.LoginButtonStyle

/**
 * The login page's phone-number login button.
 */
class AppModeMember(context: Context) : LoginButtonStyle(
    context.getString(R.string.member_login_phone_button),
    LoginButtonStyle.color(context, R.color.member_login_button_text),
    LoginButtonStyle.color(context, R.color.member_login_button_member),
    0
)
