/*
 * Connects the payment SDK's readiness result to the pay-ready fragment: on success it queues a
 * PrimeRequestTask on the UI thread with the flow's current payment method, and on failure it logs
 * and calls the page's prime handler with an empty string.
 */
package app.shoppingcart.deeplink

import app.payment.ThirdPartySDKPayment as PaymentHandler
import app.prompt.AppUtils
import com.torlanix.module.shoppingcart.ui.payready.PayReadyFragment

class PayReadyCallback(val fragment: PayReadyFragment) : PaymentHandler.PaymentCallback {
    override fun onSuccess() {
        val callback = fragment.paymentFlow?.getPaymentMethod()
        fragment.activity?.runOnUiThread(PrimeRequestTask(fragment, null, callback))
    }

    override fun onFailure(msg: String) {
        AppUtils.logCaller("onReadyFailure $msg")
        fragment.webView?.evaluateJavascript("javascript:handleAppGetPrimeResult('')", null)
    }
}
