/*
 * Creates the handler for a PaymentMethod and keeps the latest one in a companion field shared
 * across instances, so getOrCreatePayment can return it again.
 */
package app.payment

import android.content.Context

/**
 * using factory pattern to create different payment handler
 */
class PaymentFactory(val context: Context, val url: String = "") {

    companion object {
        var currentPayment: ThirdPartySDKPayment? = null
    }

    /**
     * Create payment instance
     * linked to each payment class
     */
    fun createPayment(paymentMethod: PaymentMethod): ThirdPartySDKPayment {
        // Only GooglePay and EasyWallet have handlers. For any other method currentPayment stays
        // null and the cast at return throws.
        currentPayment = null
        when (paymentMethod) {
            PaymentMethod.GooglePay -> currentPayment = GooglePayPayment(context)
            PaymentMethod.EasyWallet -> currentPayment = EasyWalletPayment(context, url)
            else -> {

            }
        }
        return currentPayment as ThirdPartySDKPayment
    }

    /**
     * Keeps the stored handler when it already has the requested type, so a second GooglePay call
     * returns the same instance with its state. Otherwise the handler is replaced.
     */
    fun getOrCreatePayment(paymentMethod: PaymentMethod) : ThirdPartySDKPayment {
        when (paymentMethod) {
            PaymentMethod.GooglePay -> {
                if (currentPayment !is GooglePayPayment) {
                    currentPayment = GooglePayPayment(context)
                }
            }
            PaymentMethod.EasyWallet -> {
                if (currentPayment !is EasyWalletPayment) {
                    currentPayment = createPayment(paymentMethod)
                }
            }
            else -> {}
        }
        return currentPayment as ThirdPartySDKPayment
    }
}
