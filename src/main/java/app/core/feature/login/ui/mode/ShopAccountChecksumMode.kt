package app.core.feature.login.ui.mode

import android.content.Context
import app.R
import app.core.module.login.button.LoginButtonStyle

/**
 * The SMS-code page's button when the phone is bound to a shop account.
 */
class ShopAccountChecksumMode(context: Context) : LoginButtonStyle(
    context.getString(R.string.member_login_bind_account_button),
    LoginButtonStyle.color(context, R.color.member_login_button_text),
    LoginButtonStyle.color(context, R.color.member_login_button_third_party),
    0
)
