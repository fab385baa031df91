/*
 * Separate from app.login.ui.LoginType, in which the phone login is named Torlanix.
 */
package app.login.checksum.model

/**
 * Which login the SMS code confirms: a phone-number login, a Facebook login or a third-party
 * (shop account) login.
 */
enum class LoginType {
    Normal,
    Facebook,
    ThirdParty
}
