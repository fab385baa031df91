/*
 * PXPay is the only constant, so it is the one known kind.
 */
package app.navi.config.types

/**
 * The kinds of custom link that the shop's settings can put in a menu; a link of a known kind
 * opens that service.
 */
enum class CustomLinkType {
    PXPay
}
