/*
 * Names the payment apps the checkout can look up; Google Pay is the only one.
 */
package com.torlanix.core.config.payapp

/**
 * Payment apps whose install state the checkout looks up in the app's payment settings.
 */
enum class PayAppType {
    GooglePay
}
