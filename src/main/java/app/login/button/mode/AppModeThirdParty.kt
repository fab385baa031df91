package app.login.button.mode

import android.content.Context
import app.R
import app.core.module.login.button.LoginButtonStyle

/**
 * The login page's third-party (shop account) login button, with the text the shop configured.
 */
class AppModeThirdParty(context: Context, content: String?) : LoginButtonStyle(
    content ?: context.getString(R.string.member_login_third_party_button),
    LoginButtonStyle.color(context, R.color.member_login_button_text),
    LoginButtonStyle.color(context, R.color.member_login_button_third_party),
    0
)
