/*
 * Asks the fragment's payment flow for a prime and hands the outcome to the view model;
 * PayReadyCallback runs it on the UI thread. It first shows progress and copies the web view's URL
 * into payProcessDataJson, which buildPayFinishUrl later reads for its host. A received prime and
 * a prime error both reach handlePrime, and an error passes an empty prime.
 */
package app.shoppingcart.deeplink

import app.payment.ThirdPartySDKPayment as PaymentHandler
import app.payment.PaymentMethod
import app.prompt.AppUtils
import com.google.android.gms.wallet.PaymentData
import com.torlanix.module.shoppingcart.ui.payready.PayReadyFragment

class PrimeRequestTask(val fragment: PayReadyFragment,
                       val paymentData: PaymentData?,
                       val callback: PaymentMethod?) : Runnable {
    override fun run() {
        fragment.showProgress()
        val viewModel = fragment.viewModel
        viewModel.payProcessDataJson = fragment.webView.url ?: ""
        fragment.paymentFlow?.requestPrime(paymentData, object : PaymentHandler.PrimeCallback {
            override fun onPrimeReceived(prime: String) {
                fragment.viewModel.handlePrime(prime, callback)
            }

            override fun onPrimeError(msg: String) {
                AppUtils.logCaller("onRequestPaymentResult onFailure " + msg)
                fragment.viewModel.handlePrime("", callback)
            }
        })
    }
}
