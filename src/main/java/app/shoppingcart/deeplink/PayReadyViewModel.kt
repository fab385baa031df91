/*
 * Sends a trade order that carries a payment prime and publishes the resulting finish URL, or
 * passes a Google Pay prime on, through SingleEventLiveData. handlePrime chooses by payment
 * method. EasyWallet adds the prime to the repository's pay-process JSON, sends it in
 * viewModelScope and emits a finish URL on both success and failure, while GooglePay only emits
 * the prime. buildPayFinishUrl takes its host from payProcessDataJson, which PrimeRequestTask
 * fills with the web view's URL before it requests the prime; when that URL has no host, a
 * configured host is used instead.
 */
package app.shoppingcart.deeplink

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiReturnCode
import app.api.AppConfigFlags
import app.config.AppConfig
import app.error.ErrorReporter
import app.livedata.SingleEventLiveData
import app.payment.PaymentMethod
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URL

class PayReadyViewModel internal constructor(internal val repo: PayReadyRepo) : ViewModel() {
    constructor() : this(PayReadyRepo())
    /**
     * Carries the finish URL built after each EasyWallet trade order, whether the order succeeded
     * or threw.
     */
    private val tradeOrderResult = SingleEventLiveData<String>()
    var payProcessDataJson: String = ""

    companion object {
        /**
         * Sits in the companion and receives the view model explicitly, reading only its
         * payProcessDataJson.
         */
        private fun buildPayFinishUrl(viewModel: PayReadyViewModel, uniqueKey: String, versionCode: String, returnCode: String?, message: String?): String {
            var host = ""
            try {
                // An empty or malformed payProcessDataJson makes URL throw; the exception is
                // swallowed and host stays empty, which triggers the fallback below.
                val url = URL(viewModel.payProcessDataJson)
                host = url.host
            } catch (e: Exception) {
            }
            // Without a usable host, fall back to the configured shop host
            if (host.isEmpty()) {
                // The official shop URL wins only when both flags are on and the URL is non-empty;
                // otherwise webServer2 is used.
                host = if (AppConfig.getInstance().isFbFanPageEnabled && AppConfig.getInstance().isOfficialShopEnabled && 0 < AppConfig.getInstance().officialShopUrl.length) {
                    AppConfig.getInstance().officialShopUrl
                } else {
                    AppConfig.getInstance().webServer2
                }
            }
            return AppConfigFlags.payFinishUrl(host, uniqueKey, versionCode, returnCode, message)
        }
    }

    fun getTradeOrderResult(): LiveData<String> {
        return tradeOrderResult
    }

    private val primeResult = SingleEventLiveData<String>()
    fun getPrimeResult(): LiveData<String> {
        return primeResult
    }

    /** Sends the trade order with a Google Pay prime; its finish URL comes back as for EasyWallet. */
    fun callTradeOrder(context: Context?, prime: String) = handlePrime(prime, PaymentMethod.EasyWallet)

    /**
     * A null callback does nothing; GooglePay only publishes the prime, EasyWallet (paid in the web view) sends the trade
     * order.
     */
    fun handlePrime(prime: String, callback: PaymentMethod?) {
        if (callback == null) {
            return
        }
        when (callback) {
            PaymentMethod.EasyWallet -> {
                // This is parsed outside the coroutine's try, so invalid payProcessData throws to
                // the caller and no result is emitted.
                val payProcessDataObj = JSONObject(repo.payProcessData)
                payProcessDataObj.put("Prime", prime)
                val currentPayProcessDataJson = payProcessDataObj.toString()
                // Re-parses the untouched data rather than the copy with Prime; a missing
                // UniqueKey also throws here, before the launch.
                val uniqueKey = JSONObject(repo.payProcessData).getString("UniqueKey")
                viewModelScope.launch {
                    var message: String?
                    var returnCode: String?
                    var key: String
                    try {
                        val result = repo.sendTradeOrder2(currentPayProcessDataJson)
                        when (callback) {
                            PaymentMethod.EasyWallet -> {
                                returnCode = result.returnCode
                                message = result.message
                                // A returnCode equal to "API0001" keeps the local UniqueKey; any
                                // other code uses result.data when it is non-null, and the
                                // UniqueKey otherwise.
                                key = if (ApiReturnCode.API0001.name == result.returnCode) uniqueKey else result.data ?: uniqueKey
                                val s = buildPayFinishUrl(this@PayReadyViewModel, key, AppConfig.getInstance().versionCode.toString(), returnCode, message)
                                // setValue works here because viewModelScope dispatches on the
                                // main thread.
                                tradeOrderResult.setValue(s)
                            }
                            else -> {
                            }
                        }
                    } catch (e: Throwable) {
                        // Any throwable, whether from the network call or from building the URL,
                        // still yields a finish URL with an empty return code and message and the
                        // local key.
                        ErrorReporter.report(e)
                        when (callback) {
                            PaymentMethod.EasyWallet -> {
                                returnCode = ""
                                message = ""
                                key = uniqueKey
                                val s = buildPayFinishUrl(this@PayReadyViewModel, key, AppConfig.getInstance().versionCode.toString(), returnCode, message)
                                tradeOrderResult.postValue(s)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            PaymentMethod.GooglePay -> {
                primeResult.setValue(prime)
            }
            else -> {
            }
        }
    }
}
