/*
 * Runs Google Pay through the TPDirect SDK in three phases. startPayment, or the permission result
 * for request 101, runs initGooglePay. That method builds the TPDGooglePay object from the allowed
 * card networks and auth methods, attaches a PaymentsClient and asks whether the user is ready to
 * pay, reporting the answer to paymentCallback. requestPayment then opens the Google Pay sheet
 * with request code 102, and onActivityResult turns its result into PaymentData, a cancel or an
 * error for the caller. requestPrime takes that PaymentData, extracts its token and sends a prime
 * request, answering through the caller's PrimeCallback; requestPayment and requestPrime do
 * nothing while tpdGooglePay is null.
 */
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
import selrivo.payment.ApiRequestType
import selrivo.payment.GooglePayCompleteListener
import tech.cherri.tpdirect.api.TPDCard
import tech.cherri.tpdirect.api.TPDConsumer
import tech.cherri.tpdirect.api.TPDGooglePay
import tech.cherri.tpdirect.api.TPDMerchant
import tech.cherri.tpdirect.api.TPDSetup
import tech.cherri.tpdirect.callback.TPDGetPrimeFailureCallback
import tech.cherri.tpdirect.callback.TPDGooglePayGetPrimeSuccessCallback
import tech.cherri.tpdirect.callback.TPDGooglePayListener
import tech.cherri.tpdirect.exception.TPDGooglePayException

/**
 * Google Pay through the SelriVo SDK; the SDK object exists only after initGooglePay.
 */
class GooglePayPayment(context: Context) : ThirdPartyPayment(context) {

    /**
     * Null until initGooglePay runs. Each later run replaces it with a new instance.
     */
    private var tpdGooglePay: TPDGooglePay? = null
    /**
     * Holds the last PaymentData from a successful result, which is also handed straight to the
     * callback. requestPrime uses the data its caller passes, not this field.
     */
    private var paymentData: PaymentData? = null
    /**
     * Together with authMethods below, these card networks are set on the TPDMerchant built in
     * initGooglePay.
     */
    private val cardNetworks = arrayOf(
        TPDCard.CardType.Visa,
        TPDCard.CardType.MasterCard,
        TPDCard.CardType.JCB,
        TPDCard.CardType.AmericanExpress
    )
    private val authMethods = arrayOf(
        TPDCard.AuthMethod.Cryptogram3DS,
    )

    override fun getPaymentMethod(): PaymentMethod {
        return PaymentMethod.GooglePay
    }

    override fun requestPrime(data: PaymentData?, callback: PrimeCallback) {
        tpdGooglePay?.let {
            // The success callback ignores its two extra arguments and forwards only the prime.
            val successCallback = TPDGooglePayGetPrimeSuccessCallback { prime, _, _ ->
                callback.onPrimeReceived(prime)
            }
            // Logs the status and message, but forwards only the message to the caller.
            val failCallback = TPDGetPrimeFailureCallback { status, msg ->
                AppUtils.logCaller("SelriVo getPrime failed : $status, msg : $msg")
                callback.onPrimeError(msg)
            }
            try {
                it.successCallback = successCallback
                it.failureCallback = failCallback
                // Null data fails at once with 88009. Otherwise the token string is read from
                // paymentMethodData.tokenizationData.token in the data's JSON form before the
                // prime request.
                if (data == null) {
                    failCallback.onFailure(88009, "Can not obtain payment data.")
                } else {
                    //get Google real token
                    it.token = JSONObject(data.toJson()).getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData").getString("token")
                    val googlePayContext = it.context
                    TPDSetup.getInstance(it.context)
                    // Credentials are read as in EasyWalletPayment. The app ID comes from the SDK
                    // preferences with a default of 0, and the app key comes from TPDSetup.
                    val appId = TPDSetup.appContext.getSharedPreferences("tech.cherri.tpdirect", 0).getInt("TPD_APP_ID", 0)
                    val appKey = TPDSetup.getInstance(it.context).getAppKey()
                    val token = it.token
                    val primeType = ApiRequestType.GetGooglePayPrime
                    val status: Int
                    val message: String
                    // When o0 returns false the status is -3. Otherwise 88004 is preset and
                    // reaches onFailure only if the call below throws, because a normal return
                    // exits first.
                    if (!m0.a.a.a.v0.m.k1.c.o0(googlePayContext)) {
                        status = -3
                        message = "Internet Unavailable"
                    } else {
                        val serverUrl = m0.a.a.a.v0.m.k1.c.c1(TPDSetup.getServerType(), primeType)
                        val packageName = googlePayContext.packageName
                        status = 88004
                        message = "Parameter Wrong Format"
                        try {
                            r1.a.a.g.b.a(googlePayContext, serverUrl, appId, appKey, packageName, token, it, primeType)
                            return
                        } catch (e: Exception) {
                        }
                    }
                    it.onFailure(status, message, primeType)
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
        // 102 is the code requestPayment passes to AutoResolveHelper.resolveTask. Results for any
        // other code are only logged.
        when (requestCode) {
            102 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // A null intent gives null PaymentData. That null is still passed to
                    // onPaymentData rather than treated as an error.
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
                    // An error status without a message is only logged, and the caller gets no
                    // onError.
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

    /**
     * As in EasyWalletPayment, request 101 always goes on to initGooglePay, whether the permission
     * was granted or not.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            101 -> {
                AppUtils.logCaller("onRequestPermissionsResult REQUEST_READ_PHONE_STATE")
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtils.logCaller("READ_PHONE_STATE permission granted")
                }
                initGooglePay()
            }
            else -> AppUtils.logCaller("unknown permission")
        }
    }

    override fun requestPayment(totalPrice: BigDecimal, currency: String) {
        tpdGooglePay?.also {
            // The amount is sent as the BigDecimal's string form with a final price status. For
            // example, 120.50 is sent as "120.50".
            val transactionInfo = TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(totalPrice.toString())
                .setCurrencyCode(currency)
                .build()

            try {
                // A null request skips loading. Otherwise resolveTask shows the sheet on the SDK
                // object's activity, and the result arrives with request code 102, the code
                // onActivityResult handles.
                val paymentDataRequest = it.createPaymentDataRequest(transactionInfo)
                if (paymentDataRequest != null) {
                    val futurePaymentData = it.paymentsClient.loadPaymentData(paymentDataRequest)
                    AutoResolveHelper.resolveTask(futurePaymentData, it.activity, 102)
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
     * Each call creates a new TPDGooglePay and replaces any earlier one. The context must be an
     * Activity, or the cast at construction throws ClassCastException.
     */
    private fun initGooglePay() {
        val config = TPDMerchant()

        config.supportedNetworks = cardNetworks
        config.supportedAuthMethods = authMethods

        // Config TPDirect setting
        val tpdOptions = TPDConsumer()
        // No shipping address, phone number or email is asked of the consumer.
        tpdOptions.shippingAddressRequired = false
        tpdOptions.phoneNumberRequired = false
        tpdOptions.emailRequired = false
        tpdGooglePay = TPDGooglePay(context as Activity, config, tpdOptions)

        // The readiness answer goes to paymentCallback: onSuccess when validated, otherwise a log
        // entry and onFailure with the message.
        val callback = TPDGooglePayListener { isValidated, msg ->
            if (isValidated) {
                paymentCallback?.onSuccess()
            } else {
                AppUtils.logCaller("Cannot use Pay with Google. msg = $msg")
                paymentCallback?.onFailure(msg)
            }
        }

        try {
            // The readiness request is the SDK's base request JSON with allowedPaymentMethods set
            // to a single card payment method.
            val isReadyToPayJson = tpdGooglePay!!.createBaseRequest().apply {
                put("allowedPaymentMethods", JSONArray().put(tpdGooglePay!!.createCardPaymentMethod()))
            }
            val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
            if (request != null) {
                // The PaymentsClient is created here from the SDK object's activity and
                // environment. requestPayment later loads payment data through this same client.
                tpdGooglePay!!.paymentsClient = Wallet.getPaymentsClient(
                    tpdGooglePay!!.activity,
                    Wallet.WalletOptions.Builder().setEnvironment(tpdGooglePay!!.environment).build()
                )
                val future : Task<Boolean> = tpdGooglePay!!.paymentsClient.isReadyToPay(request)
                future.addOnCompleteListener(GooglePayCompleteListener(tpdGooglePay!!, callback::onReadyToPayChecked))
            }
        } catch (e: TPDGooglePayException) {
            // An SDK exception counts as not ready, so its message reaches
            // paymentCallback.onFailure through the listener.
            callback.onReadyToPayChecked(false, e.message)
        } catch (e: Exception) {
        }
    }
}
