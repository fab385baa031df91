package app.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.payment.ThirdPartySDKPayment.PaymentResultCallback
import app.payment.ThirdPartySDKPayment.PrimeCallback
import app.prompt.AppUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject
import tech.cherri.tpdirect.exception.TPDGooglePayException

/**
 * Google Pay through the SelriVo SDK; the SDK object exists only after initGooglePay.
 */
class GooglePayPayment(context: Context) : ThirdPartyPayment(context) {

    private var tpdGooglePay: r1.a.a.c.h? = null
    private var paymentData: PaymentData? = null
    private val cardNetworks = arrayOf(
        r1.a.a.c.d.Visa,
        r1.a.a.c.d.MasterCard,
        r1.a.a.c.d.JCB,
        r1.a.a.c.d.AmericanExpress
    )
    private val authMethods = arrayOf(
        r1.a.a.c.c.Cryptogram3DS,
    )

    override fun getPaymentMethod(): PaymentMethod {
        return PaymentMethod.GooglePay
    }

    /**
     * Does nothing until initGooglePay has run.
     */
    override fun requestPrime(data: PaymentData?, callback: PrimeCallback) {
        tpdGooglePay?.let {
            val successCallback = r1.a.a.d.c { prime, _, _ ->
                callback.onPrimeReceived(prime)
            }
            val failCallback = r1.a.a.d.b { status, msg ->
                AppUtils.logCaller("SelriVo getPrime failed : $status, msg : $msg")
                callback.onPrimeError(msg)
            }
            try {
                it.f = successCallback
                it.g = failCallback
                // A null PaymentData fails at once with status 88009.
                if (data == null) {
                    failCallback.a(88009, "Can not obtain payment data.")
                } else {
                    //get Google real token
                    it.h_2 = JSONObject(data.toJson()).getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData").getString("token")
                    val googlePayContext = it.d
                    r1.a.a.c.k.d(it.d)
                    val appId = r1.a.a.c.k.c.getSharedPreferences("tech.cherri.tpdirect", 0).getInt("TPD_APP_ID", 0)
                    val appKey = r1.a.a.c.k.d(it.d).c()
                    val token = it.h_2
                    val primeType = r1.a.a.c.b.GetGooglePayPrime
                    val status: Int
                    val message: String
                    // Without network the status is -3; otherwise 88004 is only reported if the
                    // request call throws.
                    if (!m0.a.a.a.v0.m.k1.c.o0(googlePayContext)) {
                        status = -3
                        message = "Internet Unavailable"
                    } else {
                        val serverUrl = m0.a.a.a.v0.m.k1.c.c1(r1.a.a.c.k.e(), primeType)
                        val packageName = googlePayContext.packageName
                        status = 88004
                        message = "Parameter Wrong Format"
                        try {
                            r1.a.a.g.b.a(googlePayContext, serverUrl, appId, appKey, packageName, token, it, primeType)
                            // On success the prime arrives through the callbacks on the SDK
                            // object.
                            return
                        } catch (e: Exception) {
                        }
                    }
                    it.b(status, message, primeType)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        callBack: PaymentResultCallback
    ) {
        when (requestCode) {
            // 102 is the request code passed to resolveTask in requestPayment.
            102 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // Kept so the same data can be handed to requestPrime afterwards.
                    paymentData = intent?.let { PaymentData.getFromIntent(it) }
                    callBack.onPaymentData(paymentData)
                }
                Activity.RESULT_CANCELED -> callBack.onCancel()
                AutoResolveHelper.RESULT_ERROR -> {
                    val status = AutoResolveHelper.getStatusFromIntent(intent)
                    AppUtils.logCaller(
                        "AutoResolveHelper.RESULT_ERROR : " +
                                "${status?.statusCode} , message = ${status?.statusMessage}"
                    )
                    // No error callback fires when the status or its message is null.
                    status?.statusMessage?.let { callBack.onError(it) }
                }
                else -> {
                    AppUtils.logCaller("is LOAD_PAYMENT_DATA_REQUEST_CODE but other case")
                }
            }
            else -> {
                AppUtils.logCaller("is not LOAD_PAYMENT_DATA_REQUEST_CODE")
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            101 -> {
                AppUtils.logCaller("onRequestPermissionsResult REQUEST_READ_PHONE_STATE")
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtils.logCaller("READ_PHONE_STATE permission granted")
                }
                // Initialises whether or not the permission was granted.
                initGooglePay()
            }
            else -> AppUtils.logCaller("unknown permission")
        }
    }

    override fun requestPayment(totalPrice: BigDecimal, currency: String) {
        tpdGooglePay?.also {
            // The price is FINAL, so the sheet shows the exact amount; the text comes from
            // BigDecimal.toString.
            val transactionInfo = TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(totalPrice.toString())
                .setCurrencyCode(currency)
                .build()

            try {
                val paymentDataRequest = it.c(transactionInfo)
                // A null request means nothing is shown and no callback fires.
                if (paymentDataRequest != null) {
                    val futurePaymentData = it.i.loadPaymentData(paymentDataRequest)
                    // The result comes back in onActivityResult with code 102.
                    AutoResolveHelper.resolveTask(futurePaymentData, it.c, 102)
                }
            } catch (e: TPDGooglePayException) {
                e.message
            } catch (e: Exception) {
            }
        }
    }

    override fun startPayment() {
        initGooglePay()
    }

    /**
     * Builds the SDK object, then asks Google Pay whether the device is ready; readiness reports
     * onSuccess or onFailure.
     */
    private fun initGooglePay() {
        val config = r1.a.a.c.i_2()

        // Only Visa, MasterCard, JCB and American Express cards with 3DS cryptograms are allowed.
        config.a = cardNetworks
        config.b = authMethods

        // Config TPDirect setting
        val tpdOptions = r1.a.a.c.e()
        tpdOptions.a = false
        tpdOptions.b = false
        tpdOptions.c = false
        // The context must be an Activity, or the cast throws.
        tpdGooglePay = r1.a.a.c.h(context as Activity, config, tpdOptions)

        val callback = r1.a.a.d.d { isValidated, msg ->
            if (isValidated) {
                paymentCallback?.onSuccess()
            } else {
                AppUtils.logCaller("Cannot use Pay with Google. msg = $msg")
                paymentCallback?.onFailure(msg)
            }
        }

        try {
            val isReadyToPayJson = tpdGooglePay!!.d().apply {
                put("allowedPaymentMethods", JSONArray().put(tpdGooglePay!!.e()))
            }
            val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
            // A null request skips the check and no callback fires.
            if (request != null) {
                // The payments client is stored on the SDK object; requestPayment relies on it
                // later.
                tpdGooglePay!!.i = Wallet.getPaymentsClient(
                    tpdGooglePay!!.c,
                    Wallet.WalletOptions.Builder().setEnvironment(tpdGooglePay!!.e).build()
                )
                val future : Task<Boolean> = tpdGooglePay!!.i.isReadyToPay(request)
                future.addOnCompleteListener(r1.a.a.c.g(tpdGooglePay!!, callback))
            }
        } catch (e: TPDGooglePayException) {
            // SDK errors become a failure report; other exceptions are swallowed with no callback.
            callback.a(false, e.message)
        } catch (e: Exception) {
        }
    }
}
