package app.login.button.mode

import android.content.Context
import app.R
import app.core.module.login.button.LoginButtonStyle

/**
 * The login page's Facebook login button.
 */
class AppModeFacebook(context: Context) : LoginButtonStyle(
    context.getString(R.string.member_login_facebook_button),
    LoginButtonStyle.color(context, R.color.member_login_button_text),
    LoginButtonStyle.color(context, R.color.member_login_button_facebook),
    0
)
