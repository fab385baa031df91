/*
 * Keys for looking up an external payment app's settings by name.
 */
package app.config.pay

/** External payment apps whose settings AppConfig.findByName gives. */
enum class ExternalAppKey {
    PXPay
}
