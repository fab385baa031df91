/*
 * An enum with a single constant, GooglePay.
 */
package com.torlanix.base.config.thirdparty

/**
 * The third-party payment services that the shop's settings can switch on.
 */
enum class ThirdPartyType {
    GooglePay
}
