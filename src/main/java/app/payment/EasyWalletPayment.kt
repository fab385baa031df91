/*
 * Runs an Easy Wallet payment through the TPDirect SDK. startPayment, or the permission result for
 * request 101, builds the TPDEasyWallet from the constructor's return URL and reports success
 * through paymentCallback. requestPrime then sends a prime request on that wallet, splitting the
 * return URL into a web form or an app form, and answers through the caller's PrimeCallback via
 * callbacks installed on the wallet. createRedirectHandler supplies a handler that reopens
 * easycard links outside the web view. Only initEasyWallet sets the wallet field, so requestPrime
 * and the redirect handler need that call to have run first.
 */
package app.payment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.payment.ThirdPartySDKPayment.PrimeCallback
import app.prompt.AppUtils
import app.prompt.prepareToFinish
import app.web.bridge.UrlHandler
import com.google.android.gms.wallet.PaymentData
import java.util.Locale
import selrivo.payment.ApiRequestType
import tech.cherri.tpdirect.api.TPDEasyWallet
import tech.cherri.tpdirect.api.TPDSetup
import tech.cherri.tpdirect.callback.TPDEasyWalletGetPrimeSuccessCallback
import tech.cherri.tpdirect.callback.TPDGetPrimeFailureCallback

/**
 * start payment after check READ_PHONE_STATE Permission already granted
 */
class EasyWalletPayment(
    context: Context,
    private val returnUrl: String
) : ThirdPartyPayment(context), RedirectHandler {

    /**
     * Set only when initEasyWallet finds Easy Wallet available. Reading it before then throws
     * UninitializedPropertyAccessException, and the read at the start of requestPrime sits outside
     * its try.
     */
    private lateinit var tpdEasyWallet: TPDEasyWallet

    override fun getPaymentMethod(): PaymentMethod {
        return PaymentMethod.EasyWallet
    }

    override fun requestPrime(data: PaymentData?, callback: PrimeCallback) {
        val easyWallet = tpdEasyWallet
        // Both SDK callbacks lead to the caller's PrimeCallback. The failure status code is
        // dropped and only the message is forwarded.
        val successCallback = TPDEasyWalletGetPrimeSuccessCallback { prime ->
            callback.onPrimeReceived(prime)
        }
        val failCallback = object : TPDGetPrimeFailureCallback {
            override fun onFailure(status: Int, message: String) {
                callback.onPrimeError(message)
            }
        }
        try {
            if (TPDEasyWallet.isAvailable(easyWallet.context)) {
                val sdkVersion = Integer.valueOf(Build.VERSION.SDK)
                val webReturnUrl: String
                val appReturnUrl: String
                // A return URL that starts with http, in any case, goes as the web return URL with
                // an empty app URL. Any other URL, such as a custom scheme, goes as the app return
                // URL with an empty web URL.
                if (easyWallet.returnUrl.lowercase(Locale.getDefault()).startsWith("http")) {
                    if (sdkVersion < 23) {
                        failCallback.onFailure(88015, "Android version not support.")
                    }
                    webReturnUrl = easyWallet.returnUrl
                    appReturnUrl = ""
                } else {
                    appReturnUrl = easyWallet.returnUrl
                    webReturnUrl = ""
                }
                // Installed on the wallet object, which is also passed to the request call below
                // and receives onFailure when that call does not return normally.
                easyWallet.successCallback = successCallback
                easyWallet.failureCallback = failCallback
                val walletContext = easyWallet.context
                TPDSetup.getInstance(easyWallet.context)
                // The app ID is read from the SDK's shared preferences with 0 as the default. The
                // app key comes from the TPDSetup instance that
                // ThirdPartyPayment.setPaymentCallback creates or updates.
                val appId = TPDSetup.appContext.getSharedPreferences("tech.cherri.tpdirect", 0).getInt("TPD_APP_ID", 0)
                val appKey = TPDSetup.getInstance(easyWallet.context).getAppKey()
                val primeType = ApiRequestType.GetEasyWalletPrime
                val status: Int
                val message: String
                // When o0 returns false the status is -3. Otherwise 88004 is preset before the
                // call, so that code is reported only if the call throws.
                if (!m0.a.a.a.v0.m.k1.c.o0(walletContext)) {
                    status = -3
                    message = "Internet Unavailable"
                } else {
                    val serverUrl = m0.a.a.a.v0.m.k1.c.c1(TPDSetup.getServerType(), primeType)
                    val packageName = walletContext.packageName
                    status = 88004
                    message = "Parameter Wrong Format"
                    try {
                        r1.a.a.g.a.a(
                            walletContext, serverUrl, appId, appKey, packageName,
                            webReturnUrl, appReturnUrl, easyWallet, primeType
                        )
                        // A call that completes without throwing returns here and skips the
                        // failure report below.
                        return
                    } catch (e: Exception) {
                    }
                }
                // Reached only in the -3 case or after the call threw. The failure is reported
                // through the wallet object together with the prime request type.
                easyWallet.onFailure(status, message, primeType)
            } else {
                failCallback.onFailure(88016, "Easy Wallet is unavailable.")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Request code 101 matches the code ThirdPartyPayment uses when it asks for READ_PHONE_STATE.
     * The wallet is built whether or not the permission was granted; the grant is only logged.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            101 -> {
                AppUtils.logCaller("onRequestPermissionsResult REQUEST_READ_PHONE_STATE")
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtils.logCaller("READ_PHONE_STATE permission granted")
                }
                initEasyWallet(returnUrl)
            }
            else -> AppUtils.logCaller("unknown permission")
        }
    }

    override fun startPayment() {
        initEasyWallet(returnUrl)
    }

    /**
     * Does nothing when Easy Wallet is unavailable. In that case tpdEasyWallet stays unset and
     * paymentCallback is not notified.
     */
    fun initEasyWallet(url: String) {
        //setup sdk easy wallet
        if (TPDEasyWallet.isAvailable(context)) {
            tpdEasyWallet = TPDEasyWallet(context, url)
            // 成功 在callback 之前
            paymentCallback?.onSuccess()
        }
    }

    /**
     * Only a URL whose host contains easycard.page.link gets a handler. A null host, a parse
     * exception or any other host yields null.
     */
    override fun createRedirectHandler(url: String): UrlHandler? {
        val isEasyCardLink = try {
            Uri.parse(url).host?.contains(EASY_CARD_NAME) == true
        } catch (e: Exception) {
            false
        }
        return if (isEasyCardLink) {
            object : UrlHandler {
                override fun handleUrl(activity: FragmentActivity, fragment: Fragment?, view: WebView?, redirectUrl: String) {
                    // The hosting activity is prepared to finish, the target is opened from the
                    // wallet's context with FLAG_ACTIVITY_NEW_TASK (needed when that context is
                    // not an activity), and then the activity finishes.
                    activity.prepareToFinish()
                    tpdEasyWallet.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    activity.finish()
                }
            }
        } else null
    }

    private companion object {
        private const val EASY_CARD_NAME = "easycard.page.link"
    }
}
