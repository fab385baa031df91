package app.payment

import android.content.Intent
import com.google.android.gms.wallet.PaymentData
import java.math.BigDecimal

/**
 * Base class containing common Method a payment will use.
 */
abstract class ThirdPartySDKPayment {

    /**
     * the payment method associated with the ThirdPartySDKPayment
     */
    abstract fun getPaymentMethod(): PaymentMethod

    /**
     * in some payment methods like GooglePay we need to pass PaymentData to the payment in order to get prime from SDK
     */
    open fun requestPrime(data: PaymentData?, callback: PrimeCallback) {}

    /**
     * public function that we are gonna call outside.
     * This method will implemented in Child Classes
     */
    abstract fun setPaymentCallback(paymentCallBack: PaymentCallback)

    /**
     * Google pay will use this function
     */
    open fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        callBack: PaymentResultCallback
    ) {

    }

    /**
     * Permission results come back through the host; request code 101 is the READ_PHONE_STATE
     * request made in ThirdPartyPayment.
     */
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

    }

    /**
     * Only payments that open a payment sheet override this; the base does nothing.
     */
    open fun requestPayment(totalPrice: BigDecimal, currency: String) {

    }

    /**
     * Reports whether the payment setup finished, not whether money was charged.
     */
    interface PaymentCallback {
        fun onSuccess()
        fun onFailure(msg: String)
    }

    /**
     * Receives the prime token from the SDK or an error message.
     */
    interface PrimeCallback {
        fun onPrimeReceived(token: String)
        fun onPrimeError(errMsg: String)
    }

    /**
     * Outcome of the payment sheet: the data (possibly null), a cancel or an error.
     */
    interface PaymentResultCallback {
        fun onPaymentData(paymentData: PaymentData?)
        fun onCancel()
        fun onError(errMsg: String)
    }
}
