/*
 * LoginPrefs stores the constant's name, so renaming a constant makes saved values read back as
 * None; both phone checks test only for Torlanix.
 */
package app.login.ui

/**
 * How the member is signing in: by phone and password (Torlanix), Facebook, or a third-party shop
 * account; None before a method is chosen and after logout.
 */
enum class LoginType {
    None,
    Torlanix,
    Facebook,
    ThirdParty;

    fun isPhoneLogin(): Boolean = this == Torlanix

    fun isNormalLogin(): Boolean = this == Torlanix
}
