/*
 * Has one constant, PXPay; no partner-specific data is stored on the enum itself.
 */
package app.core.config.thirdparty;

/**
 * Partner apps that shop links can hand over to; each is configured (package, component, minimum
 * version, display name) in the app settings under its name.
 */
public enum ThirdPartyApp {
    PXPay
}
