/*
 * Six fixed constants with no fields or methods, which other code compares to choose its handling.
 */
package app.shop.module.login.source;

/**
 * How a login or registration was completed, as LoginSession's after-login work tells them apart.
 */
public enum LoginSource {
    TorlaNixLogin,
    TorlaNixRegist,
    TorlaNixReset,
    FacebookLogin,
    FacebookRegist,
    ThirdParty
}
